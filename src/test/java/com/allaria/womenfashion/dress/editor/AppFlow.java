package com.allaria.womenfashion.dress.editor;

import android.Manifest;

import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.Extras.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import stubs.server.ContentServer;

/** Starts the app as Android does, with its server setting pointed at the content server stand-in on loopback. */
public final class AppFlow {

    public static ContentServer server;

    private AppFlow() {
    }

    public static void start() throws Exception {
        if (server == null) {
            server = ContentServer.start(new File("stubs/content"), 0);
        }
        Constant.parentUrl = server.baseUrl();
        AppProviders.start();
        retrofitAnswersOnMainThread();
    }

    /** Retrofit hands its answers to the main thread only when it finds itself on Dalvik, as on a device. */
    private static void retrofitAnswersOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The permissions the screens ask for, as a user who allows them. */
    public static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The launcher, created, started and resumed. */
    public static FashionLauncherActivity launcher() {
        return Robolectric.buildActivity(FashionLauncherActivity.class).setup().get();
    }
}
