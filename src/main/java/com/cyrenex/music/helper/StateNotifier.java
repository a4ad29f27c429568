/*
 * Process-wide holder for an int state from 0 to 3 that notifies java.util.Observable observers
 * when the state actually changes. Observers get no argument and must read getState() or an
 * isState method. Setting the current value again sends nothing.
 */
package com.cyrenex.music.helper;

import java.util.Observable;

public class StateNotifier extends Observable {

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static StateNotifier instance = new StateNotifier();
    private int state = 0;

    public static StateNotifier getInstance(){
        return instance;
    }

    private StateNotifier() {
    }

    public void reset() {
        if(state == 0){
            return;
        }
        state = 0;
        // setChanged is required because notifyObservers does nothing unless the changed flag is
        // set.
        setChanged();
        notifyObservers();
    }

    public int getState() {
        return state;
    }

    public boolean isStateThree() {
        return state == 3;
    }

    public boolean isStateTwo() {
        return state == 2;
    }

    public boolean isStateOne() {
        return state == 1;
    }

    public void setStateOne() {
        if(state == 1){
            return;
        }
        state = 1;
        setChanged();
        notifyObservers();
    }

    public void setStateThree() {
        if(state == 3){
            return;
        }
        state = 3;
        setChanged();
        notifyObservers();
    }

    public void setStateTwo() {
        if(state == 2){
            return;
        }
        state = 2;
        setChanged();
        notifyObservers();
    }
}
