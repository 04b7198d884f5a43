/*
 * Tests the invite link. The link is resolved to whichever activity handles it and opened, and the
 * intent that activity starts next is returned. For a signed-out user this is the register screen,
 * with a banner naming the inviter from the username parameter. Invalid fields create no account,
 * valid ones create a user with email, display name and photo, and then the drawer opens. A
 * signed-in user, or a start without a link, goes to InitActivity instead, and an email already in
 * use only toasts.
 */
package com.bralevex.playgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralevex.playgo.activity.DeepLinkActivity;
import com.bralevex.playgo.activity.InitActivity;
import com.bralevex.playgo.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.LocalServers;

/** Invite and register: an invite link opens the register screen, which creates the account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static Intent invite() {
        // Its query carries code, referal, username and email; only username is checked below,
        // through the banner text.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://streamapp.example/invite?code=k7&referal=u42&username=marta&email=marta@example.org"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The handler is looked up as the system would for a browsable link, then set as the
        // component so the intent opens it directly.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        link.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
        AppDriver.open(link);
        // The handling activity only forwards, so its next started intent is what the link leads
        // to.
        return AppDriver.nextStarted();
    }

    /**
     * Fills the three fields and presses sign in; the settle lets the account call answer before
     * the caller checks.
     */
    private static void fill(Activity screen, String name, String email, String password) {
        ((EditText) screen.findViewById(R.id.username)).setText(name);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.email_sign_in_button).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void inviteLinkRegistersNewAccountOnce() {
        LocalServers.start();
        Activity register = AppDriver.open(invite());
        assertEquals(RegisterActivity.class, register.getClass());
        TextView banner = register.findViewById(R.id.user_invite);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Invitado por marta.", banner.getText().toString());

        // "lu" is rejected as a username, and no user is created.
        fill(register, "lu", "lucia@example.org", "clave123");
        EditText name = register.findViewById(R.id.username);
        assertEquals(register.getString(R.string.error_invalid_username), name.getError().toString());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        // An empty password is rejected even when the other fields are valid.
        fill(register, "lucia_99", "lucia@example.org", "");
        EditText password = register.findViewById(R.id.password);
        assertEquals(register.getString(R.string.error_invalid_password), password.getError().toString());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());

        fill(register, "lucia_99", "lucia@example.org", "clave123");
        assertEquals(DrawerActivity.class, AppDriver.follow(register, 1000).getClass());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("lucia@example.org", user.getEmail());
        assertEquals("lucia_99", user.getDisplayName());
        // Registration also sets a photo URL on the account, not only the name.
        assertTrue(user.getPhotoUrl() != null);

        // Once signed in, the same link skips registration and goes to the normal start.
        assertEquals(InitActivity.class.getName(), invite().getComponent().getClassName());

        FirebaseAuth.getInstance().signOut();
        register = AppDriver.open(invite());
        fill(register, "otra_lucia", "lucia@example.org", "otraClave");
        // A second registration with the same email is refused with a toast and starts nothing.
        assertEquals("Este correo electrónico ya se encuentra registrado. Debe iniciar sesión.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppDriver.nextStarted());

        // started without a link: the normal start
        AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity.class));
        assertEquals(InitActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
