/*
 * Turns an HTTP error body into display text. A JSON body with an "error" object yields its reason
 * and message joined by a newline, or whichever of the two is present. Text that fails to parse is
 * returned unchanged.
 */
package com.normevia.app.simplechat.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class HttPErrorUtils {

    public static String getHttpErrorStr(String string) {
        String errorStr = "";
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(string, JsonObject.class);
            if (jsonObject.has("error")){
                JsonObject errorObject = jsonObject.getAsJsonObject("error");
                if (errorObject.has("reason") && errorObject.has("message")){
                    errorStr = errorObject.get("reason").getAsString() + '\n' + errorObject.get("message").getAsString();
                }else if (errorObject.has("message")){
                    errorStr = errorObject.get("message").getAsString();
                }else if (errorObject.has("reason")){
                    errorStr = errorObject.get("reason").getAsString();
                }
            }
        }catch (Exception e){
            // not parseable as an error object: hand back the raw text
            errorStr = string;
        }
        // The result is empty when parsing succeeds but there is no "error" object, or that object
        // has neither a reason nor a message.
        return errorStr;
    }
}
