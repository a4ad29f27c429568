/*
 * Captures HashMap<String, Long> as a Gson type token so JSON can be parsed into that generic map.
 */
package com.cyrenex.music;

import java.util.HashMap;

final class LongMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Long>> {
    LongMapTypeToken() {
    }
}
