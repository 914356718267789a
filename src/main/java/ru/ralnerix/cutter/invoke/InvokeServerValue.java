/*
 * A lambda-friendly supplier: no arguments, one result of type T.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeServerValue<T> {

    T run();
}
