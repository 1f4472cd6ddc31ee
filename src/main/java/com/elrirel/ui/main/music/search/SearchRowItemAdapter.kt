/*
 * Gson adapter that writes a MusicRowItem as a wrapper object, with "type" holding the runtime
 * class name and "data" holding the serialized object. Reading reverses this. It fetches both
 * members, loads the named class, checks that it is a MusicRowItem type, and lets the context
 * deserialize "data" as that class. A missing member, an unknown class name or a class outside the
 * MusicRowItem hierarchy raises JsonParseException.
 */
package com.elrirel.ui.main.music.search

import com.elrirel.model.response.musicrow.MusicRowItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

open class SearchRowItemAdapter : JsonDeserializer<MusicRowItem>,
    JsonSerializer<MusicRowItem> {
    // No need for an InstanceCreator since we can use the type
    // field to figure out how to deserialize it.

    @Throws(JsonParseException::class)
    override fun deserialize(
        elem: JsonElement, interfaceType: Type,
        context: JsonDeserializationContext
    ): MusicRowItem {
        // A JSON element that is not an object fails here with a ClassCastException rather than a
        // JsonParseException.
        val wrapper = elem as JsonObject
        val typeName: JsonElement = get(wrapper, "type")
        val data: JsonElement = get(wrapper, "data")
        // The class named under "type", not interfaceType, decides which concrete class "data"
        // becomes.
        val actualType = typeForName(typeName)
        return context.deserialize(data, actualType)
    }

    override fun serialize(
        src: MusicRowItem?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val wrapper = JsonObject()
        // The fully qualified class name is written, so deserializing needs the same class name to
        // be loadable.
        wrapper.addProperty("type", src!!.javaClass.name)
        wrapper.add("data", context?.serialize(src))
        return wrapper
    }

    private fun typeForName(typeElem: JsonElement): Type {
        return try {
            // Passing false loads the class without running its static initializers, and the
            // lookup goes through this adapter's class loader.
            val type = Class.forName(typeElem.asString, false,
                SearchRowItemAdapter::class.java.classLoader)
            // Rejects any loadable class that is not MusicRowItem or a subtype, so the value
            // returned by deserialize always matches its declared type.
            if (!MusicRowItem::class.java.isAssignableFrom(type)) {
                throw JsonParseException("type '" + typeElem.asString
                        + "' is not a " + MusicRowItem::class.java.name)
            }
            type
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e)
        }
    }

    /**
     * Declared as an operator but called by name. JsonObject.get returns null only when the member
     * is absent, so an explicit JSON null passes this check as JsonNull.
     */
    private operator fun get(wrapper: JsonObject, memberName: String): JsonElement {
        return wrapper[memberName] ?: throw JsonParseException("no '" + memberName
                    + "' member found in what was expected to be an interface wrapper")
    }
}
