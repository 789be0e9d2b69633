package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.ComponentContainer;

import java.util.UUID;

// Stand-in for Firebase's installations registrar (not served): this install's id, made once and kept.
public final class FirebaseInstallationsRegistrar {
    public static Object installationId(ComponentContainer container) {
        SharedPreferences prefs = ((Context) container.get(Context.class)).getSharedPreferences("installations", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            // A random UUID kept in preferences, unlike Firebase's 22-character installation id.
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
