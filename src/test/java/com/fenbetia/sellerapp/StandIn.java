package com.fenbetia.sellerapp;

import standin.SellerApiStandIn;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Points the app at the seller API stand-in: the one given by -Dseller.api, else one started here. */
public class StandIn {

    private static SellerApiStandIn server;

    /** The day the stand-in started here made its sample orders on, which a run past midnight still sees. */
    public static LocalDate sampleDay = LocalDate.now();

    /** Starts the stand-in once, and lifts the faults an earlier test set. */
    public static synchronized void ensure() {
        if (System.getProperty("standin.log") == null)
            System.setProperty("standin.log", "target/stand-in.log");
        if (System.getProperty("seller.api") == null) {
            sampleDay = LocalDate.now();
            System.setProperty("seller.api", (server = SellerApiStandIn.start(0)).baseUrl());
        }
        if (server != null) server.faults.clear();
    }

    /** Makes the stand-in answer requests to this file (e.g. "user_review.php") with this HTTP status, or drop them for 0. */
    public static void fail(String file, int status) {
        server.faults.put(file, status);
    }

    public static void heal(String file) {
        server.faults.remove(file);
    }

    /** The last OTP the stand-in logged for this phone number, as a user reads it off the log. */
    public static String lastOtp(String phone) throws Exception {
        List<String> lines = Files.readAllLines(new File(System.getProperty("standin.log")).toPath());
        Pattern otp = Pattern.compile("OTP for " + Pattern.quote(phone) + ": (\\d+)");
        String code = null;
        for (String line : lines) {
            Matcher m = otp.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }
}
