package app.usher.di;

import app.usher.AccessScheduleMapper;

import dagger.internal.Factory;

/**
 * Builds a new AccessScheduleMapper on every get(). The mapper holds no state, so one shared
 * factory serves every caller.
 */
public final class ConfigMapperFactory implements Factory<AccessScheduleMapper> {

    public static final ConfigMapperFactory INSTANCE = new ConfigMapperFactory();

    @Override
    public AccessScheduleMapper get() {
        return new AccessScheduleMapper();
    }
}
