package com.ui.mvp;

/**
 * The view side of a presenter: every screen contract extends it.
 */
public interface PresenterOwner {
}
