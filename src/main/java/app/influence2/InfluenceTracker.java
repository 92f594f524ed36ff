/*
 * Declares one message channel's influence tracking: a direct id, indirect ids and the last
 * received ids held as JSON arrays, the influence type and session influence, plus caching, saving
 * and resetting that state.
 */
package app.influence2;

import app.influence.MessageType;
import app.influence.SessionInfluence;
import app.influence.InfluenceType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public interface InfluenceTracker {

    void cacheState();

    String getDirectId();

    @NotNull
    JSONArray getLastReceivedIds();

    @NotNull
    SessionInfluence getCurrentSessionInfluence();

    @NotNull
    MessageType getChannelType();

    void resetAndInitInfluence();

    InfluenceType getInfluenceType();

    void setInfluenceType(InfluenceType influenceType);

    void setDirectId(String id);

    void setIndirectIds(JSONArray jsonArray);

    void saveLastId(String id);

    JSONArray getIndirectIds();

    @NotNull
    String getIdTag();

}
