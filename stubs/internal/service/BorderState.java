// Stand-in for the Play services client base (BaseGmsClient in play-services-basement, whose
// callback-proxy list is private): RegistrationHolder, its callback proxy, removes itself from
// registrations. Nothing in the app creates a client, so the list stays empty.
package internal.service;

import java.util.ArrayList;

public class BorderState {
    public final ArrayList<Object> registrations = new ArrayList<>();
}
