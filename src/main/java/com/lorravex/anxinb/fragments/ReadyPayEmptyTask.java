/*
 * Runnable the unpaid-items fragment posts one second after a load-more gesture; its run body is
 * empty.
 */
package com.lorravex.anxinb.fragments;

class ReadyPayEmptyTask implements Runnable {
    final ReadyPayFragment fragment;
    ReadyPayEmptyTask(ReadyPayFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {

    }
}
