package ru.ralnerix.cutter.invoke;

/**
 * Each method runs the given task at once on the calling thread; the value variants return the
 * task's result, with no side check here.
 */
public class Invoke {

    public static void server(InvokeServer task) {
        task.run();
    }

    public static void client(InvokeClient task) {
        task.run();
    }

    public static <T> T serverValue(InvokeServerValue<T> supplier) {
        return supplier.run();
    }

    public static <T> T clientValue(InvokeClientValue<T> supplier) {
        return supplier.run();
    }

}
