// Stand-in for the Huawei gamebox game service (com.huawei.gamebox.plugin.gameservice, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). The buoy service
// (AIDL IGameBuoyService): a(request, callback) sends a request. a_2.a(binder) gives the service
// behind a binder of this process, or null: no gamebox app is here to serve it from another one.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    String DESCRIPTOR = "com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService";

    void a(RequestInfo request, com.huawei.gamebox.plugin.gameservice.service.a_2 callback) throws RemoteException;

    abstract class a_2 {
        public static b_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof b_2 ? (b_2) local : null;
        }
    }
}
