/*
 * Integer constants naming request stages, from START at 0 to FINISH at 4.
 */
package com.melnorex.shootyourdream.com.api.event;

public interface RequestState {

    int START = 0;
    int PROGRESS = 1;
    int SUCCESS = 2;
    int ERROR = 3;
    int FINISH = 4;

}
