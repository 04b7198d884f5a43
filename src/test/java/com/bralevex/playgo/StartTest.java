package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralevex.playgo.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start job; also the README's start command, which prints the screen reached and writes its PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void signedOutStartEndsOnLogin() throws Exception {
        Activity screen = AppDriver.follow(AppDriver.launch(), 6000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + AppDriver.texts(screen.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(png.length() > 0);
    }
}
