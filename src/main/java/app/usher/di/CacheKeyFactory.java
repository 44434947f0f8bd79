package app.usher.di;

import app.usher.AccountMapper;

import dagger.internal.Factory;

/**
 * Builds a new AccountMapper on every get(). The mapper holds no state, so one shared factory
 * serves every caller.
 */
public final class CacheKeyFactory implements Factory<AccountMapper> {

    public static final CacheKeyFactory INSTANCE = new CacheKeyFactory();

    @Override
    public AccountMapper get() {
        return new AccountMapper();
    }
}
