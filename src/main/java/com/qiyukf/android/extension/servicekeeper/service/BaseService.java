/*
 * Base for services identified by a non-null unique id. start and stop only flip a private flag.
 * Equality and hashing depend on the runtime class and the id alone, so two instances of the same
 * class with equal ids count as one entry in a set or map.
 */
package com.qiyukf.android.extension.servicekeeper.service;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.id.UniqueId;
import com.qiyukf.android.extension.util.ObjectUtil;

import java.util.Arrays;

public abstract class BaseService<ServiceUniqueId extends UniqueId> implements Service<ServiceUniqueId> {

    /**
     * The id goes through ObjectUtil.checkNotNull before it is stored, because equals dereferences
     * it.
     */
    public BaseService(@NonNull ServiceUniqueId serviceUniqueId) {
        ObjectUtil.checkNotNull(serviceUniqueId);
        this.uniqueId = serviceUniqueId;
    }

    protected ServiceUniqueId uniqueId;

    private boolean started;

    @Override
    public final void start() {
        started = true;
    }

    @Override
    public final void stop() {
        started = false;
    }

    @Override
    @NonNull
    public final ServiceUniqueId getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof means a subclass and its parent are never
        // equal, even with equal ids.
        if (o == null || getClass() != o.getClass()) return false;
        BaseService<?> that = (BaseService<?>) o;
        return uniqueId.equals(that.uniqueId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + uniqueId.hashCode(), which stays
        // consistent with equals using only the id.
        return Arrays.hashCode(new Object[]{uniqueId});
    }
}
