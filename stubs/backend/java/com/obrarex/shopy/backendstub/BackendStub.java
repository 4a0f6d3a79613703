/*
 * BackendStub: a small working stand-in for the Shopy app's backend server, used by the tests and by
 * the start command. It answers the app's REST calls under http://127.0.0.1:PORT/api/ from in-memory
 * state loaded from backendstub/seed.json (users, stores, products, groups, orders, events...). It also
 * plays the billing service: its payment and card pages never mark anything paid; only the test-only
 * calls markCheckoutPaid and markCardAdded do.
 */
package com.obrarex.shopy.backendstub;

import static com.obrarex.shopy.backendstub.Store.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;

public final class BackendStub {
  private final HttpServer server;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
  private final Store store;

  private BackendStub(Store store) throws IOException {
    this.store = store;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    server.setExecutor(pool);
    server.createContext("/", this::handle);
    store.base = "http://127.0.0.1:" + port() + "/";
  }

  /** Starts a fresh stand-in on 127.0.0.1 and a free port, with the seed data from the class path. */
  public static BackendStub start() {
    try (InputStream in = BackendStub.class.getClassLoader().getResourceAsStream("backendstub/seed.json")) {
      if (in == null) throw new IllegalStateException("No se encontró backendstub/seed.json en el class path");
      BackendStub s = new BackendStub(new Store(new InputStreamReader(in, StandardCharsets.UTF_8)));
      s.server.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return server.getAddress().getPort(); }
  public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }
  public void stop() { server.stop(0); pool.shutdownNow(); }

  /** Test-only: the billing service reports the checkout as paid (creates the order, group membership, shipments). */
  public void markCheckoutPaid(String checkoutId) { synchronized (store) { store.markPaid(checkoutId); } }

  /** Test-only: the billing service reports that the user saved a card ending in last4. */
  public void markCardAdded(String userEmail, String last4) { synchronized (store) { store.markCard(userEmail, last4); } }

  /** Test-only: the time to join the giveaway ends now; it then waits for its draw. */
  public void endGiveaway(String giveawayId) { synchronized (store) { store.endJoining(giveawayId); } }

  /** Test-only: the draw of a giveaway that waits for it (picks its winner among the members). */
  public void drawGiveaway(String giveawayId) { synchronized (store) { store.draw(giveawayId); } }

  /** Test-only, read-only: the last e-mail "sent" to that address (e.g. the password recovery code), or null. */
  public String lastMailTo(String email) { synchronized (store) { return store.mails.get(String.valueOf(email).toLowerCase(Locale.ROOT)); } }

  /** Test-only, read-only: the push tokens registered (POST v1/notifications/add) for that user. */
  public List<String> pushTokensOf(String email) { synchronized (store) { return new ArrayList<>(store.byEmail(email).pushTokens); } }

  public static void main(String[] args) throws InterruptedException {
    BackendStub s = start();
    System.out.println("Backend de Shopy (stand-in) escuchando en " + s.baseUrl());
    System.out.println("Usuarios: comprador@shopy.test / clave123, tienda@shopy.test / clave123");
    new CountDownLatch(1).await();
  }

  // ---- HTTP ----
  static final class Req {
    final String method, authz, type; final String[] seg; final Map<String, String> q; final byte[] raw;
    String[] a = new String[0];

    Req(HttpExchange ex, String[] seg, byte[] raw) {
      method = ex.getRequestMethod().toUpperCase(Locale.ROOT); authz = ex.getRequestHeaders().getFirst("Authorization");
      type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")); this.seg = seg; this.raw = raw; q = query(ex.getRequestURI().getRawQuery());
    }

    /** "GET v1/orders/id/*": same method and segments; each * is captured into a[]. */
    boolean is(String pattern) {
      String[] mp = pattern.split(" "), p = mp[1].split("/");
      if (!method.equals(mp[0]) || p.length != seg.length) return false;
      List<String> caps = new ArrayList<>();
      for (int i = 0; i < p.length; i++) if (p[i].equals("*")) caps.add(seg[i]); else if (!p[i].equals(seg[i])) return false;
      a = caps.toArray(new String[0]);
      return true;
    }

    /** JSON body, or form fields (product_favorite) as an object. */
    JsonObject body() {
      String s = new String(raw, StandardCharsets.UTF_8).trim();
      if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
      JsonObject o = new JsonObject();
      if (!s.startsWith("--")) query(s).forEach(o::addProperty);
      return o;
    }

    /** The first file part of a multipart body (boundary from the header, or from the body's first line). */
    byte[] filePart() {
      String latin = new String(raw, StandardCharsets.ISO_8859_1); int bi = type.indexOf("boundary=");
      String boundary = bi >= 0 ? "--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim() : latin.substring(0, Math.max(0, latin.indexOf("\r\n")));
      for (String part : boundary.isEmpty() ? new String[0] : latin.split(Pattern.quote(boundary))) {
        int h = part.indexOf("\r\n\r\n");
        if (h < 0 || !part.substring(0, h).toLowerCase(Locale.ROOT).contains("content-disposition")) continue;
        String data = part.substring(h + 4);
        return (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
      }
      return new byte[0];
    }
  }

  static Map<String, String> query(String raw) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String kv : raw == null ? new String[0] : raw.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
    }
    return m;
  }

  static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  private void handle(HttpExchange ex) throws IOException {
    try {
      byte[] raw = ex.getRequestBody().readAllBytes();
      String[] seg = Arrays.stream(ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/")).map(BackendStub::dec).toArray(String[]::new);
      if (seg[0].equals("api")) { api(ex, new Req(ex, Arrays.copyOfRange(seg, 1, seg.length), raw)); return; }
      synchronized (store) {
        if (seg.length == 3 && seg[0].equals("pagos")) html(ex, 200, payPage(seg[1], seg[2]));
        else if (seg.length == 2 && seg[0].equals("uploads") && store.uploads.containsKey(seg[1])) send(ex, 200, "image/jpeg", store.uploads.get(seg[1]));
        else if (seg.length == 2 && seg[0].equals("guias") && store.label(seg[1].replace(".pdf", "")) != null) send(ex, 200, "application/pdf", store.label(seg[1].replace(".pdf", "")));
        else if (seg[0].equals("compartir")) html(ex, 200, "<h1>Shopy</h1><p>Abre este enlace desde la app de Shopy en tu teléfono.</p>");
        else html(ex, 404, "<h1>Página no encontrada</h1>");
      }
    } finally {
      ex.close();
    }
  }

  /** The billing stand-in's pages: they only say that nothing was paid (or that it already was). */
  private String payPage(String kind, String id) {
    if (kind.equals("tarjeta")) return "<h1>Tarjeta no agregada</h1><p>No se realizó el pago de verificación, así que la tarjeta no se guardó. Vuelve a la app de Shopy.</p>";
    Store.Checkout c = store.checkouts.get(id);
    if (c != null && "paid".equals(c.state)) return "<h1>Pago recibido</h1><p>Este pedido ya fue pagado. Vuelve a la app de Shopy.</p>";
    return "<h1>Pago no realizado</h1><p>El pago" + (c == null ? "" : " de tu compra por " + disp(store.totals(c)[3])) + " no se ha realizado. Vuelve a la app de Shopy para intentarlo de nuevo.</p>";
  }

  private static void html(HttpExchange ex, int status, String body) throws IOException {
    send(ex, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>Shopy</title></head><body>" + body + "</body></html>")
        .getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
    if (b.length > 0) ex.getResponseBody().write(b);
  }

  private void api(HttpExchange ex, Req r) throws IOException {
    int status = 200; JsonElement out; Store.User who;
    synchronized (store) {
      who = store.optAuth(r.authz);
      try {
        out = route(r);
      } catch (Store.ApiError e) {
        status = e.status; out = o("error", e.getMessage(), "status", e.status);
      } catch (RuntimeException e) {
        boolean bad = e instanceof NumberFormatException || e instanceof DateTimeException || e instanceof JsonParseException || e instanceof IllegalStateException;
        if (!bad) e.printStackTrace();
        status = bad ? 400 : 500; out = o("error", bad ? "La solicitud no es válida" : "Error interno del servidor", "status", status);
      }
    }
    Headers h = ex.getResponseHeaders();
    h.set("client", "shopy-stub");
    h.set("access-token", who == null ? "" : r.authz.substring(7).trim());
    h.set("uid", who == null || who.email == null ? "" : who.email);
    send(ex, status, "application/json; charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
  }

  static JsonObject sr(Object data, String message) { return o("data", data, "success", true, "message", message, "idOperation", UUID.randomUUID().toString()); }
  static JsonObject sr(Object data) { return sr(data, "Operación exitosa"); }

  /** The app's calls: SuccessResponse-wrapped for v1/... (and the home feeds), bare bodies for the Rails-style paths. */
  private JsonElement route(Req r) {
    Store s = store; JsonObject b = r.body();
    // public
    if (r.is("POST v1/auth/login")) return sr(s.login(b), "Bienvenido a Shopy");
    if (r.is("POST v1/auth/register/email")) return sr(s.register(b), "Tu cuenta fue creada");
    if (r.is("POST auth")) return sr(s.phoneSignUp(b), "Tu cuenta fue creada");
    if (r.is("POST v1/auth/recover/email")) return sr(o("email", s.sendCode(b)), "Te enviamos un código a tu correo");
    if (r.is("PUT v1/auth/recover/password")) return sr(s.verifyCode(str(b, "email"), str(b, "code")), "Código verificado");
    if (r.is("POST auth/confirmation")) {
      if (s.byEmail(String.valueOf(str(b, "email"))) == null) throw err(404, "No existe una cuenta con ese correo");
      return sr(o("email", str(b, "email")), "Te reenviamos las instrucciones de confirmación");
    }
    if (r.is("GET v1/products/search")) return sr(s.search(r.q));
    if (r.is("GET v1/grouped-data-view/home-view")) return sr(s.homeData(null));
    if (r.is("GET v1/grouped-data-view/product-detail-view/*")) return sr(s.productView(r.a[0]));
    if (r.is("POST v1/collections/getFromSmartCollection")) return sr(s.vendor(b, true));
    if (r.is("POST v1/collections/id")) return sr(s.vendor(b, false));
    if (r.is("POST v1/deep-link/shareLink")) return sr(s.share(b));
    if (r.is("GET v1/order-groups/id/*")) return sr(s.groupJson(s.group(r.a[0])));
    if (r.is("GET v1/order-groups/product/*")) return sr(s.productGroups(r.a[0], qi(r.q, "limit", 10)));
    if (r.is("GET v1/order-groups/allproducts")) return sr(s.allGroups(qi(r.q, "limit", 20)));
    if (r.is("GET stores")) return s.storesList(r.q, s.optAuth(r.authz));
    if (r.is("GET stores/*")) return sr(s.homeData(s.shop(Integer.parseInt(r.a[0])).id));
    if (r.is("POST search")) return j(s.globalSearch(str(b, "q")));
    if (r.is("GET v1/provinces/all")) return sr(o("provinces", s.seed.get("provinces")));
    if (r.is("GET events")) return s.eventsList(r.q);
    if (r.is("GET events/*")) return s.eventDetail(r.a[0], s.optAuth(r.authz));
    if (r.is("POST events/reserve")) return s.reserve(s.optAuth(r.authz), b);
    if (r.is("GET v1/giveaway/all")) return s.giveawaysAll(qi(r.q, "limit", 10));
    if (r.is("GET v1/giveaway/id/*")) return o("data", s.giveawayJson(s.giveaway(r.a[0]), false));
    if (r.is("GET shipments/*/track")) return j(s.history(r.a[0]));
    if (r.is("DELETE v1/notifications/tokenId/*")) return sr(s.removePushToken(r.a[0]));
    // signed in
    Store.User u = s.auth(r.authz);
    if (r.is("GET v1/users/getMyData")) return sr(s.userJson(u, null));
    if (r.is("PUT v1/users/update")) return sr(s.updateUser(u, b), "Tus datos fueron actualizados");
    if (r.is("PATCH v1/users/update/image")) return sr(s.updatePhoto(u, r.filePart()), "Tu foto fue actualizada");
    if (r.is("POST v1/auth/change/password")) return sr(s.changePassword(u, b), "Tu contraseña fue cambiada");
    if (r.is("POST v1/notifications/add")) { s.addPushToken(u, b); return sr(o("registered", true)); }
    if (r.is("GET users/*/products_favorites")) return s.favourites(self(u, r.a[0]));
    if (r.is("POST users/*/product_favorite")) return s.toggleFavourite(self(u, r.a[0]), String.valueOf(str(b, "product_id")));
    if (r.is("POST v1/cart/add")) return sr(s.cartAdd(u, b), "Producto agregado al carrito");
    if (r.is("PATCH v1/cart/id/*")) return sr(s.cartSet(u, r.a[0], b));
    if (r.is("DELETE v1/cart/id/*")) return sr(s.cartDelete(u, r.a[0]), "Producto eliminado del carrito");
    if (r.is("GET v1/cart/all")) return sr(s.cartJson(u));
    if (r.is("GET v1/checkout/myCheckout")) return sr(s.fromCart(u));
    if (r.is("GET v1/checkout/id/*")) return sr(s.checkoutJson(s.checkout(u, r.a[0], false)));
    if (r.is("PUT v1/checkout/updateItem")) return sr(s.updateItems(u, b));
    if (r.is("DELETE v1/checkout/deleteItem")) return sr(s.deleteItems(u, b));
    if (r.is("PUT v1/checkout/addDiscountCode")) return sr(s.applyCoupon(u, str(b, "checkoutId"), str(b, "discountCode")), "Cupón aplicado");
    if (r.is("PUT v1/checkout/updateShippingAddress")) return sr(s.setShipping(u, b));
    if (r.is("POST v1/checkout/directBuy")) return sr(s.directBuy(u, r.q.get("idGroup"), r.q.get("group"), b));
    if (r.is("POST v1/checkout/confirm")) return sr(s.confirm(u, b));
    if (r.is("POST checkout/complete")) return s.complete(u);
    if (r.is("POST orders/*/coupon_codes")) {
      s.applyCoupon(u, r.a[0], str(b, "coupon_code"));
      return o("error", null, "status_code", "coupon_code_applied", "success", "El cupón se aplicó a tu compra", "successful", true);
    }
    if (r.is("POST orders/*/invoice")) return s.invoice(u, r.a[0], b);
    if (r.is("POST orders/*/picker")) return s.picker(u, r.a[0], b);
    if (r.is("POST orders/*/qualification")) return s.rate(u, r.a[0], b);
    if (r.is("GET v1/orders/all")) return sr(edges(s.myOrders(u, qi(r.q, "limit", 50))));
    if (r.is("GET v1/orders/id/*")) return sr(s.orderNode(s.myOrder(u, r.a[0])));
    if (r.is("GET v1/order-groups/myGroups")) return sr(s.myGroups(u));
    if (r.is("POST v1/order-groups/retryPayment")) return sr(s.retryPayment(u, b));
    if (r.is("GET v1/cardsPayment/all")) return sr(s.myCards(u));
    if (r.is("POST v1/cardsPayment/add")) return sr(s.addCardPage(u, r.q.get("pathReturn")));
    if (r.is("GET v1/directions/all")) return sr(s.myAddresses(u));
    if (r.is("POST v1/directions/add")) return s.addAddress(u, b);
    if (r.is("PATCH v1/directions/update/*")) return sr(s.updateAddress(u, r.a[0], b), "Dirección actualizada");
    if (r.is("DELETE v1/directions/*")) return sr(s.removeAddress(u, r.a[0]), "Dirección eliminada");
    if (r.is("GET store_credit_events/mine")) return s.points(u);
    if (r.is("POST v1/giveaway/join/id/*")) return s.joinGiveaway(u, r.a[0]);
    if (r.is("GET shipments/mine")) return s.shipmentsMine(u, r.q);
    if (r.is("GET orders/mine")) return s.ordersMine(u, r.q);
    if (r.is("PUT shipments/*/approve")) return s.approve(u, r.a[0]);
    if (r.is("PUT shipments/*/ship")) return s.ship(u, r.a[0], b);
    if (r.is("PATCH shipments/*")) return s.tracking(u, r.a[0], b);
    if (r.is("DELETE orders/*/destroy_item/*")) return j(s.removeItem(u, r.a[0], r.a[1]));
    throw err(404, "Ruta no encontrada: " + r.method + " /api/" + String.join("/", r.seg));
  }

  private static Store.User self(Store.User u, String id) {
    if (!u.id.equals(id)) throw err(403, "No puedes ver ni cambiar los favoritos de otra persona");
    return u;
  }
}
