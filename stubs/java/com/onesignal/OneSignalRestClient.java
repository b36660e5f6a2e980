// Stand-in for the REST client of OneSignal 3.16.1 (com.onesignal.OneSignalRestClient, with the
// members the library calls), which sends each call to OneSignal's server; that server can't be
// had here. The served library is used as it is; only this class of it is replaced (its class
// file in the build is this one). OneSignal's records are kept in memory instead, as the server
// keeps them: a PUT or POST merges its body into the record at its path ("notifications/ID" when
// a notification is opened) and answers with it; a GET answers the record, or 404 when there is
// none. put, post and get answer on a thread of their own, the sync forms on the caller's.
package com.onesignal;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

class OneSignalRestClient {

   static abstract class ResponseHandler {
      void onSuccess(String response) {}
      void onFailure(int statusCode, String response, Throwable throwable) {}
   }

   static final String CACHE_KEY_GET_TAGS = "CACHE_KEY_GET_TAGS";
   static final String CACHE_KEY_REMOTE_PARAMS = "CACHE_KEY_REMOTE_PARAMS";

   /** The records by path. */
   static final Map<String, JSONObject> records = new ConcurrentHashMap<>();

   public static void put(final String url, final JSONObject jsonBody, final ResponseHandler responseHandler) {
      new Thread(() -> putSync(url, jsonBody, responseHandler), "OS_REST_ASYNC_PUT").start();
   }

   public static void post(final String url, final JSONObject jsonBody, final ResponseHandler responseHandler) {
      new Thread(() -> postSync(url, jsonBody, responseHandler), "OS_REST_ASYNC_POST").start();
   }

   public static void get(final String url, final ResponseHandler responseHandler, final String cacheKey) {
      new Thread(() -> getSync(url, responseHandler, cacheKey), "OS_REST_ASYNC_GET").start();
   }

   public static void getSync(String url, ResponseHandler responseHandler, String cacheKey) {
      JSONObject record = records.get(url);
      if (responseHandler == null)
         return;
      if (record == null)
         responseHandler.onFailure(404, null, null);
      else
         responseHandler.onSuccess(record.toString());
   }

   public static void putSync(String url, JSONObject jsonBody, ResponseHandler responseHandler) {
      answer(store(url, jsonBody), responseHandler);
   }

   public static void postSync(String url, JSONObject jsonBody, ResponseHandler responseHandler) {
      answer(store(url, jsonBody), responseHandler);
   }

   private static synchronized JSONObject store(String url, JSONObject jsonBody) {
      JSONObject record = records.get(url);
      if (record == null)
         record = new JSONObject();
      try {
         if (jsonBody != null) {
            for (Iterator<String> keys = jsonBody.keys(); keys.hasNext(); ) {
               String key = keys.next();
               record.put(key, jsonBody.get(key));
            }
         }
      } catch (JSONException e) {
         return null;
      }
      records.put(url, record);
      return record;
   }

   private static void answer(JSONObject record, ResponseHandler responseHandler) {
      if (responseHandler == null)
         return;
      if (record == null)
         responseHandler.onFailure(400, null, null);
      else
         responseHandler.onSuccess(record.toString());
   }
}
