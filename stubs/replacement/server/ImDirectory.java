// Part of the replacement backend (stand-in for the app's server and the IM cloud, see README):
// what the IM relay asks the backend's own tables.
package replacement.server;

import com.google.gson.JsonObject;

import java.util.List;

public interface ImDirectory {
    /** True when this IM user exists and the password is the one the backend gave it. */
    boolean checkPassword(String imUser, String imPassword);

    /** IM user names of the members of an IM group (owner included); empty when the group is unknown. */
    List<String> groupMembers(String imGroupId);

    /** True when this IM user has the sender on their blacklist (the backend's own). */
    boolean blocks(String imUser, String imSender);

    /** A one-to-one message the relay carried (as sent, with "from"), kept for the backend's chat record. */
    void keep(JsonObject msg);
}
