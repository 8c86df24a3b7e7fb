package com.hh.DG11.exposureandclick.exposure.view;

/**
 * Receives the parsed exposure reply.
 */
public interface IExposureView<T> {
    /**
     * T is whatever the presenter parses the exposure reply into.
     */
    void refreshExposureView(T t);
}
