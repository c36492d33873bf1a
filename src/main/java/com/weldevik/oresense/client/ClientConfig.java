/*
 * Pairs the client's display keys with their own properties file, apart from the gameplay file;
 * the skin key holds a skin id as plain text.
 */
package com.weldevik.oresense.client;

import com.weldevik.oresense.Config;
import com.weldevik.oresense.LiveConfig;

public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();
    public static final LiveConfig LIVE = new LiveConfig("oresense-client.properties");

    public final Config.Value<String> skin = new Config.Value<>("display.skin", "compass");
    public final Config.Value<Boolean> pulsingLights = new Config.Value<>("display.pulsingLights", true);
}
