/*
 * Wraps the generic List<AlgoliaFilterModel> type so Gson can deserialize filter lists.
 */
package com.elrirel.ui.main.music.search

import com.google.gson.reflect.TypeToken

class AlgoliaFilterModelListType : TypeToken<List<AlgoliaFilterModel>>()
