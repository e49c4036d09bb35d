/*
 * Placeholder user-info provider for MyApplication: each method returns the same fixed string
 * "default" and no account data.
 */
package com.obbetia.nirvana.base;

class DefaultUserInfoProvider implements c.e.a.a.a.d_2 {
    final MyApplication application;

    DefaultUserInfoProvider(MyApplication application) {
        this.application = application;
    }

    @Override
    public String a() {
        return "default";
    }

    @Override
    public String getAccount() {
        return "default";
    }

    @Override
    public String getAvatar() {
        return "default";
    }

    @Override
    public String getName() {
        return "default";
    }
}
