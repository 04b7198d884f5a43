/*
 * Drives LoginActivity: the sign-up link opens a web page, a malformed email and an empty password
 * show field errors with focus on the email, a wrong password only toasts, and the right one
 * reaches DrawerActivity.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.LocalServers;

/** Log in: field checks, wrong data, a registered account reaching the main screen, the register link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void registeredAccountLogsInAfterFieldAndDataErrors() {
        LocalServers.start();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.org", "secreto1");
        // Creating the account signs it in, so it is signed out for the login screen to stay
        // shown.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = (LoginActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        EditText email = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);

        login.findViewById(R.id.sign_up).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getData().toString().startsWith("https://"));

        // No "@" and an empty password: both fields get errors in one press, and focus goes to the
        // email.
        email.setText("ana.example.org");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Ingresar contraseña", password.getError().toString());
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        assertTrue(email.hasFocus());

        email.setText("ana@example.org");
        password.setText("otraClave");
        login.findViewById(R.id.login_button).performClick();
        AppDriver.settle(300);
        assertEquals("Los datos ingresados son incorrectos.", ShadowToast.getTextOfLatestToast());
        // A failed login starts nothing.
        assertEquals(null, AppDriver.nextStarted());

        password.setText("secreto1");
        login.findViewById(R.id.login_button).performClick();
        // follow moves through whatever the login starts until the drawer, and the login finishes
        // behind it.
        assertEquals(DrawerActivity.class, AppDriver.follow(login, 1000).getClass());
        assertTrue(login.isFinishing());
    }
}
