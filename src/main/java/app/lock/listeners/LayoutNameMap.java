/*
 * Builds one shared static HashMap, created with capacity 14, in a class initializer that makes
 * six E_2.t calls. Each call receives the map together with two integer ids, each followed by a
 * layout path string ending in _0, so twelve id and name pairs are handed over.
 */
package app.lock.listeners;

import com.applovin.impl.E_2;

import java.util.HashMap;

public abstract class LayoutNameMap {

   public static final HashMap _sLayoutNameMap = new HashMap(14);


   static {
      E_2.t(2131558580, _sLayoutNameMap, "layout/lock_activity_0", 2131558581, "layout/lock_biometric_layout_0");
      E_2.t(2131558582, _sLayoutNameMap, "layout/lock_biometric_norecord_0", 2131558584, "layout/lock_choose_option_popup_0");
      E_2.t(2131558585, _sLayoutNameMap, "layout/lock_dialog_more_0", 2131558586, "layout/lock_email_choose_activity_0");
      E_2.t(2131558587, _sLayoutNameMap, "layout/lock_gesture_dialog_0", 2131558588, "layout/lock_gesture_layout_0");
      E_2.t(2131558589, _sLayoutNameMap, "layout/lock_password_find_dialog_0", 2131558590, "layout/lock_pin_dialog_0");
      E_2.t(2131558591, _sLayoutNameMap, "layout/lock_pin_layout_0", 2131558592, "layout/lock_security_activity_0");
      E_2.t(2131558594, _sLayoutNameMap, "layout/lock_security_tip_dialog_0", 2131558595, "layout/lock_security_verify_activity_0");
   }

}
