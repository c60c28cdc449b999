/*
 * Extends FirebaseInstanceIdService and overrides nothing, so only the inherited behaviour runs.
 */
package com.bellerex.sagarale.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

}
