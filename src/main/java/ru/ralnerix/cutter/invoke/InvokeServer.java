/*
 * A lambda-friendly action with no arguments and no result.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeServer {

    void run();
}
