/*
 * Robolectric tests of choosing a location, signing up with OTP, logging in, forgot password,
 * guest access and the profile with its edit form, run through the App helper against StandIn.
 * They also check the form rules and what happens when StandIn is made to fail single endpoints.
 * The file ends with direct checks of Patterns and of Adapter_Location's filter. StandIn keeps
 * registered sellers for the whole JVM, so any test that signs someone up takes a number from
 * freshPhone(). The existing demo account (seller id "1") is used wherever a known login is
 * needed.
 */
package com.fenbetia.sellerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Filter;
import android.widget.TextView;

import com.fenbetia.sellerapp.Adapter.Adapter_Location;
import com.fenbetia.sellerapp.Getter_Setter.GS_Location;
import com.fenbetia.sellerapp.Other.Patterns;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Choosing a location, signing up, logging in and the profile, run as a seller does. */
@RunWith(RobolectricTestRunner.class)
public class LocationAndAccountTest {

    /**
     * The starting value comes from the clock, modulo 90,000,000, so separate JVM runs start at
     * different numbers; the AtomicLong keeps numbers distinct within a run.
     */
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 90_000_000L);

    /** A mobile number no seller has yet (the stand-in is shared by the whole JVM). */
    private static String freshPhone() {
        // "97" plus the counter zero-padded to eight digits: for example, 1234567 gives
        // "9701234567", a ten-digit number starting with 9.
        return String.format("97%08d", NEXT.incrementAndGet());
    }

    private static String screen(App app) {
        return app.activity().getClass().getSimpleName();
    }

    private static String sellerId() {
        // S_ID is the signed-in seller's id as saved by the app: "1" for the demo account and "0"
        // for a guest in the tests below.
        return App.context().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE)
                .getString(SharedPrefVariables.S_ID, null);
    }

    private static App logIn(App app, String email, String password) {
        // Fields are found by their hint text; tap() submits, and the returned App is left on
        // whatever screen follows.
        return app.type("Email", email).type("Password", password).tap("Log in");
    }

    @Test
    public void cityLeadsToLoginOrBackHome() {
        App app = App.start();
        String grid = app.text();
        // Every fixed city must appear on the first screen, including the "Other City" entry that
        // leads to the state list.
        for (String city : new String[] {"Bengaluru", "Chennai", "Hyderabad", "Mumbai", "Delhi", "Kochi", "Other City"})
            assertTrue(grid, grid.contains(city));
        app.tap("Hyderabad");
        assertEquals("Login", screen(app));
        // A city chosen before signing in leads to Login; after login the app is on Home.
        logIn(app, "demo@seller.test", "demo1234");
        // Changing location while signed in goes straight back to Home, with no Login step.
        app.menu("Change location").tap("Chennai");
        assertEquals("HomeActivity", screen(app));
        assertTrue(app.text(), app.text().contains("What do you want to sell?"));
    }

    @Test
    public void stateAndDistrictLeadToLoginOrBackHome() {
        App app = App.start().tap("Other City");
        assertEquals("State_Location", screen(app));
        app.back();  // State_Location's back opens City_List with no tag
        assertEquals("City_List", screen(app));
        app.tap("Other City").tap("Kerala");
        // The district screen names its state in the search hint and lists that state's districts.
        assertTrue(app.text(), app.text().contains("Search (Kerala)") && app.text().contains("Ernakulam"));
        // The toolbar's up action returns to the state list, not to City_List.
        app.menu("up");
        assertEquals("State_Location", screen(app));
        // The search is case-insensitive and matches part of a name: "MYS" and "mys" both find the
        // district, and "zzz" empties the list.
        app.tap("Karnataka").tap("Search").search("MYS");
        assertTrue(app.text(), app.text().contains("Mysuru") && !app.text().contains("Hubballi"));
        app.search("zzz");
        assertFalse(app.text(), app.text().contains("Mysuru"));
        app.search("mys").tap("Mysuru");
        assertEquals("Login", screen(app));

        // When opened from Home, back from State_Location lands on Home; opened from the start
        // screen, it went to City_List.
        logIn(app, "demo@seller.test", "demo1234").menu("Change location").tap("Other City").back();
        assertEquals("HomeActivity", screen(app));
        // Back from a district list returns to the state list, and a district chosen from there
        // also ends on Home.
        app.menu("Change location").tap("Other City").tap("Kerala").back().tap("Kerala").tap("Kozhikode");
        assertEquals("HomeActivity", screen(app));
    }

    @Test
    public void signUpChecksTheAccountAndTheOtpThenStoresTheSeller() throws Exception {
        // A number and e-mail no seller has yet, so the only duplicates below are the ones the
        // test brings in on purpose.
        String phone = freshPhone(), email = "s" + phone + "@seller.test";
        App app = App.start().tap("Bengaluru").tap("Sign up")
                .type("Full name", "Asha Rao").type("Email", "demo@seller.test").type("Mobile number", phone)
                .type("Password (min. 8 characters)", "secret123")
                .select("state_spinner", "Karnataka").select("district_spinner", "Mysuru").tap("Sign up");
        // The demo account's e-mail is already taken, so the account check stops the sign-up.
        assertEquals("Email already registered!", app.lastToast());
        // The demo account's number is taken as well, and is refused even with a new e-mail.
        app.type("Email", email).type("Mobile number", "9876543210").tap("Sign up");
        assertEquals("Mobile number already registered!", app.lastToast());

        app.type("Mobile number", phone).tap("Sign up");
        // StandIn.lastOtp returns the code last sent to this number.
        String otp = StandIn.lastOtp(phone);
        // Changing only the first digit guarantees a wrong code: "4821" becomes "1821" and "1821"
        // becomes "2821".
        String wrong = (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1);
        app.type("OTP", wrong).tap("SUBMIT");
        assertEquals("Invalid OTP!", app.lastToast());
        assertEquals("SignUp", screen(app));

        // Java evaluates app.tap("Sign up") before the argument StandIn.lastOtp(phone), so the
        // code read is the new one this tap requested.
        app.tap("Sign up").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        assertEquals("Login", screen(app));
        assertEquals("Registered successfully! Please login to continue.", app.lastToast());
        logIn(app, email, "secret123");
        assertEquals("HomeActivity", screen(app));
    }

    @Test
    public void logInWrongPasswordForgotPasswordAndGuest() {
        App app = logIn(App.start().tap("Bengaluru"), "demo@seller.test", "wrong-pass");
        assertEquals("Login", screen(app));
        assertEquals("Invalid email or password!", app.lastToast());
        app.tap("Forgot password?");
        // Forgot password only toasts; it leaves the user on Login, where the right password then
        // works.
        assertEquals("Your password has been sent to your registered email!", app.lastToast());
        logIn(app, "demo@seller.test", "demo1234");
        assertEquals("HomeActivity", screen(app));
        assertEquals("1", sellerId());

        // After log out, a city leads back to Login, where a guest gets seller id "0".
        app.menu("Log out").tap("Chennai").tap("Continue as guest");
        assertEquals("HomeActivity", screen(app));
        assertEquals("0", sellerId());
    }

    @Test
    public void profileShowsTheSellerAndItsEditIsShownAfterward() throws Exception {
        App app = App.signedIn().menu("My Profile");
        String shown = app.text();
        // The sample seller's name, number and "city, state" line are shown.
        assertTrue(shown, shown.contains("Demo Seller") && shown.contains("9876543210") && shown.contains("Bengaluru, Karnataka"));
        // The sample seller's orders: one completed and one cancelled (other tests only add orders in progress).
        for (String count : new String[] {"complete", "cancel"})
            assertEquals(count, "1", ((TextView) app.find(count)).getText().toString());

        String phone = freshPhone(), email = "p" + phone + "@seller.test";
        // Registers a second seller through the Retrofit API, with no OTP; execute() is
        // synchronous and a status of "1" is required.
        assertEquals("1", ApiClient.New_Seller_getClient().create(ApiInterface.class)
                .getSignUpResponse("Ravi Kumar", email, Long.parseLong(phone), "secret123", "Kerala", "Kottayam")
                .execute().body().getStatus());
        // Logs out and in as the new seller before editing, so the edit is made to a profile only
        // this test touches.
        logIn(app.menu("Log out").tap("Bengaluru"), email, "secret123").menu("My Profile").menu("Edit")
                .type("Full name", "Ravi K").select("state_spinner", "Tamil Nadu").select("district_spinner", "Madurai")
                .tap("Update");
        assertEquals("Successfully updated your profile!", app.lastToast());
        shown = app.menu("My Profile").text();
        // The trailing newline means the name line must end at "Ravi K", so the unedited name,
        // which starts with the same text, cannot pass.
        assertTrue(shown, shown.contains("Ravi K\n") && shown.contains(email) && shown.contains("Madurai, Tamil Nadu"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void profileEditWantsAStateAndACityOfThatState() {
        // Update with nothing chosen asks for the state first, then, once a state is set, for the
        // city.
        App app = App.signedIn().menu("My Profile").menu("Edit").tap("Update");
        assertEquals("Please select State!", app.lastToast());
        app.select("state_spinner", "Tamil Nadu").tap("Update");
        assertEquals("Please select City!", app.lastToast());
        // Changing the state after picking a city clears the choice: the earlier city belongs to
        // another state, so the city is asked for again.
        app.select("district_spinner", "Madurai").select("state_spinner", "Kerala").tap("Update");
        assertEquals("Please select City!", app.lastToast());
        assertEquals("Profile_Edit", screen(app));
    }

    @Test
    public void profileRequestsThatFailOrAnswerAnErrorCrashNothing() {
        App app = App.signedIn();
        // Both profile requests answer HTTP 500, so there is no profile data and Edit does not
        // open Profile_Edit.
        StandIn.fail("sellerProfileDetails.php", 500);
        StandIn.fail("es-count-of-orders-api.php", 500);
        app.menu("My Profile").menu("Edit");   // nothing loaded to edit
        assertEquals("HomeActivity", screen(app));
        // Code 0 is used here, and in the sign-up test, for a request that fails outright rather
        // than answering with a status; the test expects a try-again toast.
        StandIn.fail("es-count-of-orders-api.php", 0);
        app.menu("My Profile");
        assertEquals("Please Try again!", app.lastToast());
    }

    @Test
    public void districtsThatFailToLoadAskToTryAgain() {
        App app = App.start().tap("Other City");
        // The district request fails before the state is tapped.
        StandIn.fail("districtList.php", 0);
        app.tap("Karnataka");
        assertEquals("Please Try again!", app.lastToast());
    }

    @Test
    public void signUpFormShowsEachErrorAndSendsNothing() {
        // Submitting the empty form puts an inline error on each field and one toast asking for
        // the state.
        App app = App.start().tap("Bengaluru").tap("Sign up").tap("Sign up");
        String shown = app.text();
        for (String error : new String[] {"Please enter your name!", "Please enter valid email!",
                "Please enter valid Mobile number!", "Please enter password!"})
            assertTrue(shown, shown.contains(error));
        assertEquals("Please select State!", app.lastToast());

        // The mobile number is valid, but "A" is still refused as a name, "asha@mail" has no dot
        // after the @, and "short7c" is seven characters.
        app.type("Full name", "A").type("Email", "asha@mail").type("Mobile number", freshPhone())
                .type("Password (min. 8 characters)", "short7c").select("state_spinner", "Kerala").tap("Sign up");
        shown = app.text();
        assertTrue(shown, shown.contains("Please enter your name!") && shown.contains("Please enter valid email!")
                && shown.contains("Password should be minimum 8 characters!"));
        // The valid number clears its own error while the others stay.
        assertFalse(shown, shown.contains("Mobile number!"));
        assertEquals("Please select City!", app.lastToast());

        // Counting toasts shows that this submit adds exactly one, the missing city, and opens no
        // OTP dialog.
        int toasts = app.toasts().size();
        app.type("Full name", "Asha").type("Email", "asha@mail.in").type("Password (min. 8 characters)", "secret123")
                .tap("Sign up");
        assertEquals(toasts + 1, app.toasts().size());
        assertEquals("Please select City!", app.lastToast());
        assertFalse(app.text(), app.text().contains("Verify mobile number"));
    }

    /** Each sign-up request answered with an HTTP error, and a failed OTP request, ask to try again; the sign-up stays open. */
    @Test
    public void signUpRequestsThatFailOrAnswerAnErrorAskToTryAgain() throws Exception {
        String phone = freshPhone();
        App app = App.start().tap("Bengaluru").tap("Sign up")
                .type("Full name", "Asha Rao").type("Email", "f" + phone + "@seller.test").type("Mobile number", phone)
                .type("Password (min. 8 characters)", "secret123")
                .select("state_spinner", "Karnataka").select("district_spinner", "Mysuru");
        // Each step makes one endpoint fail, taps, then heals it; the five failures below should
        // produce five "Please Try again!" toasts.
        StandIn.fail("checkMobileAndEmail.php", 500);
        app.tap("Sign up");
        StandIn.heal("checkMobileAndEmail.php");
        StandIn.fail("guest-login-and-signup-OTP.php", 500);
        app.tap("Sign up");
        // The OTP request now fails outright (code 0); the "Sending OTP" text must not stay on
        // screen afterwards.
        StandIn.fail("guest-login-and-signup-OTP.php", 0);
        app.tap("Sign up");
        assertFalse(app.text(), app.text().contains("Sending OTP"));
        StandIn.heal("guest-login-and-signup-OTP.php");
        StandIn.fail("check_guest-login-and-signup-OTP.php", 500);
        // The OTP check fails after a good code was typed.
        app.tap("Sign up").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        StandIn.heal("check_guest-login-and-signup-OTP.php");
        StandIn.fail("sellerSignUp.php", 500);
        // The last step gets through the OTP check and fails only at the final sign-up call, yet
        // the user still stays on SignUp.
        app.tap("Sign up").type("OTP", StandIn.lastOtp(phone)).tap("SUBMIT");
        assertEquals(5, app.toasts().stream().filter("Please Try again!"::equals).count());
        assertEquals("SignUp", screen(app));
    }

    @Test
    public void patternsTellGoodEmailsAndPhonesFromBadOnes() {
        for (String good : new String[] {"demo@seller.test", "a.b@mail.co.in", "first-last+x@my-mail.com"})
            assertTrue(good, Patterns.isValid_Email(good));
        // Refused: an empty string, no @, no dot after the domain, a one-letter ending, a local
        // part made only of digits, and a space.
        for (String bad : new String[] {"", "asha", "asha@mail", "asha@mail.c", "12345@mail.com", "as ha@mail.com"})
            assertFalse(bad, Patterns.isValid_Email(bad));
        // Ten digits starting with 9 or 6 are accepted.
        assertTrue(Patterns.isValid_Phone("9876543210"));
        assertTrue(Patterns.isValid_Phone("6000000000"));
        // Refused: an empty string, a first digit of 5, nine or eleven digits, and a hyphen.
        for (String bad : new String[] {"", "5876543210", "987654321", "98765432100", "98765-4321"})
            assertFalse(bad, Patterns.isValid_Phone(bad));
    }

    @Test
    public void districtFilterMatchesPartOfTheNameIgnoringCase() {
        List<GS_Location> districts = new ArrayList<>();
        for (String name : new String[] {"Bengaluru", "Mysuru", "Mangaluru", "Hubballi"}) {
            GS_Location d = new GS_Location();
            d.setName(name);
            districts.add(d);
        }
        // The adapter is built directly with a no-op click listener, so its filter is tested
        // without a screen.
        Adapter_Location adapter = new Adapter_Location(App.context(), districts, contact -> { });
        assertEquals(1, filter(adapter, "MYS"));
        // "uru" matches three of the four names (all but the one ending "-balli"), and the empty
        // query keeps all four.
        assertEquals(3, filter(adapter, "uru"));
        assertEquals(0, filter(adapter, "zzz"));
        assertEquals(4, filter(adapter, ""));
    }

    /** Runs the adapter's filter as the search box does and returns how many rows it then shows. */
    private static int filter(Adapter_Location adapter, String query) {
        // An array element so the anonymous listener can set the flag.
        final boolean[] done = {false};
        // Android's Filter works on a worker thread and reports back through the caller's looper,
        // so the listener fires only once the main looper is idled.
        adapter.getFilter().filter(query, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                done[0] = true;
            }
        });
        // The wait has a 5-second wall-clock limit; yield() gives the worker thread a chance to
        // run between idles.
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("filter did not finish", done[0]);
        // The count is read from the adapter after publishing, rather than from the listener's
        // argument.
        return adapter.getItemCount();
    }
}
