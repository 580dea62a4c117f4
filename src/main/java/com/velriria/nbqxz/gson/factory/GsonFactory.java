/*
 * Builds a new Gson with default settings on every call, nothing cached; field names map to JSON
 * keys unchanged.
 */
package com.velriria.nbqxz.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {
    public static Gson create() {
        return new GsonBuilder().create();
    }
}
