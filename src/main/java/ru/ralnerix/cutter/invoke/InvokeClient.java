/*
 * A lambda-friendly action that takes no arguments and returns nothing.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeClient {

    void run();
}
