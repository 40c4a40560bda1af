package com.ui.event;

/**
 * Asks the home page to open a function: 0 speed-up, 1 junk clean, 2 cooling, 3 WeChat clean.
 */
public class FunctionEvent {

    /**
     * Public and mutable; values outside 0 to 3 are not checked here.
     */
    public int functionType;

    public FunctionEvent(int functionType) {
        this.functionType = functionType;
    }
}
