// Stand-in for the app's servers (the OpenTelemetry collector of the backend stand-in): reads an
// OTLP/HTTP protobuf ExportTraceServiceRequest and turns each span into a JSON record.
package server;

import java.util.HexFormat;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

import io.opentelemetry.proto.collector.trace.v1.ExportTraceServiceRequest;
import io.opentelemetry.proto.common.v1.AnyValue;
import io.opentelemetry.proto.common.v1.KeyValue;
import io.opentelemetry.proto.trace.v1.ResourceSpans;
import io.opentelemetry.proto.trace.v1.ScopeSpans;
import io.opentelemetry.proto.trace.v1.Span;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Collector {
    static void read(byte[] body, JSONArray into) throws InvalidProtocolBufferException, JSONException {
        HexFormat hex = HexFormat.of();
        for (ResourceSpans rs : ExportTraceServiceRequest.parseFrom(body).getResourceSpansList()) {
            JSONObject resource = attributes(rs.getResource().getAttributesList());
            for (ScopeSpans ss : rs.getScopeSpansList()) {
                for (Span s : ss.getSpansList()) {
                    into.put(new JSONObject()
                            .put("traceId", hex.formatHex(s.getTraceId().toByteArray()))
                            .put("spanId", hex.formatHex(s.getSpanId().toByteArray()))
                            .put("parentSpanId", hex.formatHex(s.getParentSpanId().toByteArray()))
                            .put("name", s.getName())
                            .put("kind", s.getKind().name())
                            .put("startTimeUnixNano", s.getStartTimeUnixNano())
                            .put("endTimeUnixNano", s.getEndTimeUnixNano())
                            .put("status", s.getStatus().getCode().name())
                            .put("attributes", attributes(s.getAttributesList()))
                            .put("scope", ss.getScope().getName())
                            .put("resource", resource));
                }
            }
        }
    }

    private static JSONObject attributes(List<KeyValue> list) throws JSONException {
        JSONObject out = new JSONObject();
        for (KeyValue kv : list) {
            AnyValue v = kv.getValue();
            switch (v.getValueCase()) {
                case STRING_VALUE: out.put(kv.getKey(), v.getStringValue()); break;
                case BOOL_VALUE: out.put(kv.getKey(), v.getBoolValue()); break;
                case INT_VALUE: out.put(kv.getKey(), v.getIntValue()); break;
                case DOUBLE_VALUE: out.put(kv.getKey(), v.getDoubleValue()); break;
                default: out.put(kv.getKey(), v.toString().trim());
            }
        }
        return out;
    }
}
