/*
 * Stand-in for the app's backend (MobileService.svc), which can't be had here: a small HTTP server
 * on this machine, built on the JDK's HTTP server and Gson, that serves the data of data.json
 * beside it and keeps the uploaded calls in memory. Tests and the start command run it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BackendServer {

    public static final String DATA_FILE = "stubs/server/backend/data.json";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    /** Uploaded calls, in arrival order. */
    public final List<JsonObject> calls = new ArrayList<>();
    private final Set<String> pending = new HashSet<>();

    public BackendServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/MobileService.svc/", this::handle);
        server.start();
    }

    /** The base URL that ExtraClass.url and urlCall take, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/");
        String body;
        int status = 200;
        String call = parts.length > 2 ? parts[2] : "";
        try {
            if (call.equals("DownloadFileForCSR") && parts.length == 5) {
                body = download(decode(parts[3]));
            } else if (call.equals("UploadCSRData") && "POST".equals(exchange.getRequestMethod())) {
                body = upload(exchange.getRequestBody());
            } else if (call.equals("getDoctorSalesByProductSkuandMonth") && parts.length == 13) {
                body = soldUnits(decode(parts[7]), decode(parts[9]), decode(parts[11]), decode(parts[12]));
            } else {
                status = 404;
                body = "Unknown call";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String part) {
        return URLDecoder.decode(part, StandardCharsets.UTF_8);
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The master data of that employee, as the XML document that the app parses. */
    private String download(String empId) {
        JsonObject employee = data.getAsJsonObject("employees").getAsJsonObject(empId);
        String[] names = {"GetAllDoctors", "predays", "GetAllProducts", "GetAllCSRItems",
                "GetAllInstructForExecution", "GetAllSalesBrickAndPharmacies"};
        String[] sections = new String[names.length];
        java.util.Arrays.fill(sections, "null");
        if (employee != null) {
            JsonArray doctors = new JsonArray();
            for (JsonElement id : employee.getAsJsonArray("doctors")) {
                JsonObject d = find(data.getAsJsonArray("doctors"), id.getAsString());
                doctors.add(object("FirstName", str(d, "code") + "-" + str(d, "name"), "DoctorId", str(d, "id"),
                        "Address1", str(d, "address"), "CustomerType", str(d, "customerType"),
                        "BrickId", str(d, "brickId"), "Qualification", str(d, "qualification"),
                        "Speciality", str(d, "speciality"), "MobileNumber1", str(d, "mobile1"),
                        "MobileNumber2", str(d, "mobile2")));
            }
            JsonArray docSection = new JsonArray();
            docSection.add(object("DocData", gson.toJson(doctors)));
            sections[0] = gson.toJson(docSection);

            JsonArray predays = new JsonArray();
            predays.add(object("pree_days", data.get("predays").getAsString()));
            sections[1] = gson.toJson(predays);

            JsonArray products = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonArray skus = new JsonArray();
                for (JsonElement s : p.getAsJsonArray("skus")) {
                    JsonObject sku = s.getAsJsonObject();
                    skus.add(object("SkuId", str(sku, "id"), "SkuName", str(sku, "name"),
                            "DistributorPrice", str(sku, "dp"), "TradePrice", str(sku, "tp"), "RetailPrice", str(sku, "rp")));
                }
                products.add(object("ProductId", str(p, "id"), "ProductName", str(p, "name"), "SkuData", gson.toJson(skus)));
            }
            sections[2] = gson.toJson(products);

            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                items.add(object("ItemCode", str(i, "code"), "ItemName", str(i, "name"),
                        "ItemCost", str(i, "cost"), "ItemDescription", str(i, "description")));
            }
            sections[3] = gson.toJson(items);

            JsonArray instructions = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("instructions")) {
                JsonObject i = e.getAsJsonObject();
                instructions.add(object("pk_id", str(i, "pk_id"), "InstructName", str(i, "name"),
                        "InstructDescription", str(i, "description")));
            }
            sections[4] = gson.toJson(instructions);

            JsonArray bricks = new JsonArray();
            for (JsonElement id : employee.getAsJsonArray("bricks")) {
                JsonObject b = find(data.getAsJsonArray("bricks"), id.getAsString());
                JsonArray pharmacies = new JsonArray();
                for (JsonElement f : b.getAsJsonArray("pharmacies")) {
                    JsonObject ph = f.getAsJsonObject();
                    pharmacies.add(object("PharmacyID", str(ph, "id"), "PharmacyCode", str(ph, "code"),
                            "PharmacyName", str(ph, "name")));
                }
                bricks.add(object("BrickID", str(b, "id"), "BrickCode", str(b, "code"), "BrickName", str(b, "name"),
                        "PharmacyData", gson.toJson(pharmacies)));
            }
            sections[5] = gson.toJson(bricks);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><DownloadFileForCSR><Data>");
        for (int i = 0; i < names.length; i++) {
            xml.append('<').append(names[i]).append('>').append(escape(sections[i]))
                    .append("</").append(names[i]).append('>');
        }
        return xml.append("</Data></DownloadFileForCSR>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Stores each uploaded call; a second call for a doctor for whom the employee already has one
     * is refused. The answer is a JSON string holding the escaped array of outcomes.
     */
    private synchronized String upload(InputStream in) throws IOException {
        JsonArray outcomes = new JsonArray();
        JsonArray uploaded;
        try {
            uploaded = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            uploaded = null;
        }
        if (uploaded == null) {
            outcomes.add(outcome(false, "InvalidData"));
        } else {
            for (JsonElement e : uploaded) {
                JsonObject call = e.getAsJsonObject();
                String key = call.get("EmployeeId").getAsString() + "/" + call.get("DoctorId").getAsString();
                if (pending.add(key)) {
                    calls.add(call);
                    outcomes.add(outcome(true, "DataSaved"));
                } else {
                    outcomes.add(outcome(false, "PendingCSRAlreadyExits"));
                }
            }
        }
        return gson.toJson(gson.toJson(outcomes));
    }

    private static JsonObject outcome(boolean inserted, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isInsertedSuccessfully", inserted);
        o.addProperty("ResponseMessage", message);
        return o;
    }

    /**
     * The units that the listed pharmacies sell of the SKU over the months, each pharmacy counted
     * at its percentage. The three lists are comma-separated and line up.
     */
    private String soldUnits(String skuId, String pharmacyIds, String percentages, String months) {
        JsonObject answer = new JsonObject();
        JsonObject sales = data.getAsJsonObject("sales").getAsJsonObject(skuId);
        if (sales == null) {
            answer.addProperty("ResponseFlag", false);
            answer.addProperty("ResponseMessage", "No sales found for SKU " + skuId);
            answer.addProperty("SoldUnits", "0");
            return gson.toJson(answer);
        }
        String[] pharmacies = pharmacyIds.split(",");
        String[] shares = percentages.split(",");
        double units = 0;
        for (int i = 0; i < pharmacies.length; i++) {
            JsonElement monthly = sales.get(pharmacies[i].trim());
            if (monthly != null) {
                units += monthly.getAsDouble() * Double.parseDouble(shares[i].trim()) / 100;
            }
        }
        answer.addProperty("ResponseFlag", true);
        answer.addProperty("ResponseMessage", "");
        answer.addProperty("SoldUnits", String.valueOf((int) (units * Integer.parseInt(months.trim()))));
        return gson.toJson(answer);
    }
}
