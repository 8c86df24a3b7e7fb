/*
 * Receives the parsed click response; it has no loading methods.
 */
package com.hh.DG11.exposureandclick.click.view;

public interface IClickView<T>  {
    void refreshClickView(T t);
}
