/*
 * Returns true only for a non-null username whose whole string matches the pattern, so null and
 * empty give false.
 */
package com.bralevex.playgo.utils;

import java.util.regex.Pattern;

/**
 * 3 to 15 letters, digits, "_" or "-".
 */
public class UsernameValidator {

    private static final Pattern USERNAME_PATTERN = Pattern.compile( "^[A-Za-z0-9_-]{3,15}$" );

    public boolean validate( String username ) {
        return username != null && USERNAME_PATTERN.matcher( username ).matches();
    }

}
