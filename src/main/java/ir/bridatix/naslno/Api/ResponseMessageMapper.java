/*
 * Maps a parsed response to "OK" or to user-facing text, keyed on the exception string the server
 * sent. Exception texts that are not listed fall through and keep the server's msg.
 */
package ir.bridatix.naslno.Api;

import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;

class ResponseMessageMapper {
    String mapMessage(ResponseBaseM responseBaseM) {
        String message = responseBaseM.getMsg();

        // The text "null" and the missing-key error both count as success.
        switch (responseBaseM.getException()) {
            case "null":
                message = "OK";
                break;
            case "The given key was not present in the dictionary.":
                message = "OK";
                break;
            case "Input string was not in a correct format.":
                // For this call the text is a generic "please try again"; for any other call it
                // says the rating was not saved.
                if (responseBaseM.getMethodName().equals("getServiceAndVideoPage"))
                    message = "لطفا مجدد تلاش نمایید";
                else
                    message = "امتیاز شما ثبت نشد لطفا مجدد تلاش نمایید";
                break;
            // The text tells the user the requested service was not found.
            case "Object reference not set to an instance of an object.":
                message = "سرویس مورد نظر پبدا نشد مجدد تلاش کنید";
                break;
        }

        return message;
    }
}
