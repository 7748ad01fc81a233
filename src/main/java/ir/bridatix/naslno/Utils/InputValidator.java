/*
 * Validates user input from CustomEditText fields and maps purchase state to a code. A failing
 * check puts a localized error on the field through setError and reports false. The mobile check
 * needs an 11-character number whose first four characters carry a mobile prefix. The register
 * form checks every field, so each error shows at once.
 */
package ir.bridatix.naslno.Utils;

import android.content.Context;

import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

import java.util.regex.Pattern;

public class InputValidator {
    /**
     * The length test runs before substring, so inputs shorter than 11 return false instead of
     * throwing. Example: "09121234567" starts "0912", which contains "091", so it passes;
     * "02112345678" starts "0211" and fails.
     */
    private static boolean hasMobilePrefix(String mobile) {
        return !mobile.equals("") && mobile.length() >= 11 && (mobile.substring(0, 4).contains("091") || mobile.substring(0, 4).contains("91") || mobile.substring(0, 4).contains("099") || mobile.substring(0, 4).contains("99"));
    }

    private static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        return pattern.matcher(email).matches();
    }

    public static boolean validateMobile(CustomEditText mobile) {
        boolean valid = false;
        String mobileNumber = mobile.getInput().trim();

        // Input is trimmed first, so spaces alone count as empty; each failing case sets its own
        // message.
        if (mobileNumber.isEmpty()) {
            mobile.setError(AppController.getInstance().getString(R.string.enterMobileError));
        } else if (mobileNumber.length() != 11) {
            mobile.setError(AppController.getInstance().getString(R.string.invalidMobileNumber));
        } else if (mobileNumber.length() == 11 && !hasMobilePrefix(mobileNumber)) {
            mobile.setError(AppController.getInstance().getString(R.string.invalidMobileError));
        } else {
            valid = true;
        }

        return valid;
    }

    // Returns 1 when the price is "0", otherwise 0 if bought and 2 if not.
    public static int getBuyState(boolean buyStatus, String price) {
        if (price.equals("0")) {
            return 1;
        } else {
            return buyStatus ? 0 : 2;
        }
    }

    public static boolean validateRegisterForm(Context context, CustomEditText email, CustomEditText mobile, CustomEditText desc, CustomEditText fullName) {
        boolean valid = true;
        boolean userFullName = true;
        boolean userEmail = true;
        boolean userMobile = true;
        boolean userDesc = true;

        if (fullName.getInput().trim().isEmpty()) {
            fullName.setError(context.getString(R.string.enterFullNameError));
            userFullName = false;
        }

        if (email.getInput().trim().isEmpty()) {
            email.setError(context.getString(R.string.enterEmailError));
            userEmail = false;
        } else if (!email.getInput().trim().isEmpty() & !isValidEmail(email.getInput().trim())) {
            email.setError(context.getString(R.string.invalidEmailError));
            userEmail = false;
        }

        // Mobile is optional: an empty value passes, and a non-empty one must be 11 characters
        // with a known prefix.
        if (!mobile.getInput().trim().isEmpty() & (mobile.getInput().trim().length() != 11 | !hasMobilePrefix(mobile.getInput().trim()))) {
            mobile.setError(context.getString(R.string.invalidMobileError));
            userMobile = false;
        }

        if (desc.getInput().trim().isEmpty()) {
            desc.setError(context.getString(R.string.enterDescError));
            userDesc = false;
        }

        if (!userFullName | !userEmail | !userMobile | !userDesc) {
            valid = false;
        }

        return valid;
    }
}
