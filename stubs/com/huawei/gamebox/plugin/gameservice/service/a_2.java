// Stand-in for the Huawei gamebox game service (com.huawei.gamebox.plugin.gameservice, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). The buoy service's
// callback (AIDL ICallback): a(method, json) is a response, a(taskId) opens a view; a_3 is its stub.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    void a(String method, String response) throws RemoteException;

    void a(String taskId) throws RemoteException;

    void onInit(int resultCode) throws RemoteException;

    abstract class a_3 extends Binder implements a_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
