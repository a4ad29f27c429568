/*
 * Dagger module object for client dependencies; each construction calls Logger.error with
 * "ClientsModule" as both tag and message.
 */
package com.cyrenex.music.dagger.modules;

import com.cyrenex.common.log.Logger;

import dagger.Module;

/**
 * Module to declare client dependencies
 */
@Module
public class ClientsModule {

    public ClientsModule(){
        Logger.error("ClientsModule","ClientsModule");
    }

}
