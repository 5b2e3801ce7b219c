package com.galralor.lancy.ai.sdk;

/**
 * What a client app gets when it binds with com.galralor.action.LAIUI_CLIENT_BIND: the other
 * binders, asked for by interface name.
 */
interface IAServerBinderManager {
    IBinder queryBinder(String name);
    boolean setClientBinderManager(IBinder binder);
}
