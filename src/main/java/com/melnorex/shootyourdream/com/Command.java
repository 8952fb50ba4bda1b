package com.melnorex.shootyourdream.com;

/**
 * A deferred action, run by the screens and dialogs that take one.
 */
public interface Command {

    void execute();

    /**
     * An action that takes one value. Callers hand typed lambdas such as (Object isLoggedIn) ->
     * ... to a Command1&lt;Boolean&gt;, so the value comes in as Object and is cast where it is read.
     */
    interface Command1<T> {
        void execute(Object value);
    }
}
