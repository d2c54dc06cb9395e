/*
 * Static input checks that each return true for acceptable input and false otherwise; none of them
 * keeps state.
 */
package com.torritix.currencyCalculator.extras;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class TextValidator {

    public static boolean isTextValid(String text){
        // Trimming first means whitespace-only text counts as empty; the literal text "null" is
        // rejected too.
        if(text!=null) try{text=text.trim();}catch(Exception e){e.printStackTrace();}

        if(TextUtils.isEmpty(text)||text.equals("null"))
            return false;
        else
            return true;
    }

    public static boolean isDateValid(String date){
        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Non-lenient parsing rejects out-of-range parts such as day 32 or month 13 instead of
            // rolling them into the next month or year.
            df.setLenient(false);
            df.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isDoubleTextValid(double value){
        // Any nonzero value passes, negative ones included.
        if(value!=0){
            return true;
        }else {
            return false;
        }
    }
    public static boolean isMobileValid(String mobile){
        // Needs at least ten characters in a form that PhoneNumberUtils accepts as a global
        // number.
        if(mobile.length()<10 || TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isGlobalPhoneNumber(mobile)){
            return false;
        }
        return true;
    }
    public static boolean isPasswordValid(String password){
        if(password.length()<8 || TextUtils.isEmpty(password)){
            return false;
        }
        return true;
    }
    public static boolean isValidEmail(String email){
        // Requires a local part, an @, a domain, and a final label of at least two letters.
        if(!Pattern.compile( "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches()){
            return false;
        }
        return true;
    }

    public static boolean isConfirmPasswordValid(String password, String confirmPassword){
        // Exact, case-sensitive comparison.
        if(!password.equals(confirmPassword)){
            return false;
        }
        return true;
    }
}
