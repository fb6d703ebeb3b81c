/*
 * Implements MeasurementSource by forwarding every call to one h0_2 object. Queries build a G_2
 * receiver, wrap it with the service and a selector number in a Z_2, hand that to service.c, then
 * read back through receiver.K and cast the result with G_2.P. Updates hand a U_2, V_2 or W_2 to
 * service.c without reading anything back, and the remaining methods call one service method and
 * return its result.
 */
package app.measurement.bridge;

import app.helper.MeasurementSource;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.h0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementBridge implements MeasurementSource {

   public final h0_2 service;

   public AppMeasurementBridge(h0_2 service) {
      this.service = service;
   }


   @Override
   public final String getCurrentScreenName() {
      h0_2 service = this.service;
      G_2 receiver = new G_2();
      // Selector 3 is used only here; 0, 1, 2 and 4 pick the other queries, so each number must
      // stay tied to its method.
      service.c(new Z_2(service, receiver, 3));
      return (String)G_2.P(String.class, receiver.K(500L));
   }

   @Override
   public final String getCachedAppInstanceId() {
      h0_2 service = this.service;
      G_2 receiver = new G_2();
      service.c(new Z_2(service, receiver, 1));
      // This query alone passes 50 to K instead of 500.
      return (String)G_2.P(String.class, receiver.K(50L));
   }


   @Override
   public final long generateEventId() {
      h0_2 service = this.service;
      G_2 receiver = new G_2();
      service.c(new Z_2(service, receiver, 2));
      Long eventId = (Long)G_2.P(Long.class, receiver.K(500L));
      if(eventId == null) {
         // No id was delivered in time: fall back to a locally generated one
         Random random = new Random(System.nanoTime() ^ System.currentTimeMillis());
         return random.nextLong() + ++service.d;
      } else {
         return eventId.longValue();
      }
   }

   @Override
   public final String getAppInstanceId() {
      h0_2 service = this.service;
      G_2 receiver = new G_2();
      service.c(new Z_2(service, receiver, 0));
      return (String)G_2.P(String.class, receiver.K(500L));
   }

   @Override
   public final String getGmpAppId() {
      h0_2 service = this.service;
      G_2 receiver = new G_2();
      service.c(new Z_2(service, receiver, 4));
      return (String)G_2.P(String.class, receiver.K(500L));
   }

   @Override
   public final void setDefaultEventParameters(Bundle bundle) {
      h0_2 service = this.service;
      service.c(new V_2(service, bundle));
   }

   @Override
   public final void clearConditionalUserProperty(String name) {
      h0_2 service = this.service;
      // Selector 2 here and 1 in endSession tell apart the two U_2 operations that take only a
      // name.
      service.c(new U_2(service, name, 2));
   }

   @Override
   public final void endSession(String name) {
      h0_2 service = this.service;
      service.c(new U_2(service, name, 1));
   }

   @Override
   public final void setUserPropertyInternal(String name, Bundle params, String origin) {
      h0_2 service = this.service;
      // The W_2 arguments run name, origin, params, unlike this method's own parameter order.
      service.c(new W_2(service, name, origin, params));
   }

   @Override
   public final List getConditionalUserProperties(String origin, String namePrefix) {
      return this.service.g(origin, namePrefix);
   }

   @Override
   public final void logEvent(String origin, Bundle params, String eventName) {
      this.service.e(params, origin, eventName, true);
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      return this.service.b(origin);
   }

   @Override
   public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
      return this.service.a(origin, namePrefix, includeInternal);
   }
}
