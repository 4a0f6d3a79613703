/*
 * Keeps a shop backend in memory, built from one seed JSON: the constructor fills each List field
 * by reflection from the seed key of the same name, then derives times from hour offsets against
 * t0. Handlers get the caller from a Bearer token via auth, change the shared lists and maps, and
 * return Gson trees or throw ApiError with an HTTP status. A purchase goes from the cart or
 * directBuy to a checkout, then confirm, then markPaid, which creates the order, cuts stock, adds
 * points and opens or joins a group. release makes one shipment per store, at once for individual
 * orders and for group orders when the group fills; store owners then approve and ship them.
 */
package com.obrarex.shopy.backendstub;

import com.google.gson.*;
import java.io.Reader;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/** In-memory state of the backend stand-in (loaded from seed.json), its rules, and the JSON the app's models parse. */
final class Store {
  static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static final ZoneOffset CR = ZoneOffset.ofHours(-6);
  static final DateTimeFormatter UTC_F = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC),
      CR_F = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx").withZone(CR), HM = DateTimeFormatter.ofPattern("HH:mm").withZone(CR),
      ES = DateTimeFormatter.ofPattern("EEEE d 'de' MMMM, HH:mm", new Locale("es", "CR")).withZone(CR), DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(CR);

  static final class ApiError extends RuntimeException {
    final int status;
    ApiError(int status, String msg) { super(msg); this.status = status; }
  }

  // ---- data (field names match seed.json) ----
  static class User { String id, email, password, name, lastnames = "", phone = "", identityNumber, photo = "", resetCode; Integer storeId;
    List<String> roles = new ArrayList<>(List.of("default")), favProducts = new ArrayList<>(), pushTokens = new ArrayList<>(); List<Integer> favStores = new ArrayList<>(); }
  static class Shop { int id, opens, closes; String name, location, logo, metaKeywords; double lat, lng; List<Integer> taxons, shipping; }
  static class Coll { String id, title, image, field, value; }
  static class Opt { String name; List<String> values; }
  static class Variant { String id, title; double price; int stock; transient Product p; }
  static class GCfg { String type, description; int participants, maxMembers, discount; double creatorPrice; }
  static class Product { String id, title, description, vendor, productType; int storeId, sold; double createdHoursAgo; List<String> tags, images; List<Opt> options;
    List<Variant> variants; GCfg group; transient Instant created; }
  static class Banner { String type, value, image; Integer storeId; }
  static class Member { String userId, orderId = ""; boolean completed; }
  static class Group { String id, productId, variantId, owner, status; double createdHoursAgo, expiresInHours; List<Member> members; transient Instant created, expires, updated; }
  static class Coupon { String code; double percent, amount, minimum; }
  static class Address { long id; String userId, name, firstName, lastName, address1, address2 = "", city = "", province = "", provinceCode = "", canton = "", zip = "", phone = "";
    double lat, lng; boolean isDefault; }
  static class Card { String id, userId, last4; }
  static class Line { String id, variantId; int qty; double unit; transient Instant deleted;
    Line copy() { Line l = new Line(); l.id = id; l.variantId = variantId; l.qty = qty; l.unit = unit; return l; } }
  static class Order { int id; String userId, type, groupId, number, coupon; double hoursAgo, discount, shipping; Long addressId; List<Line> lines; Integer rating;
    JsonObject invoice, picker; transient Instant created; }
  static class Trk { Instant at; String text, place; Trk(Instant a, String t, String p) { at = a; text = t; place = p; } }
  static class Shipment { int id, orderId, storeId; String number, state, method, tracking = ""; Double approvedHoursAgo, shippedHoursAgo; List<List<Object>> events;
    transient Instant approved, shipped; transient List<Trk> trk = new ArrayList<>(); }
  static class Checkout { String id, userId, type, groupId, coupon, state = "open"; Long addressId; boolean fromCart, picked; List<Line> lines = new ArrayList<>(); Integer orderId; }
  static class Zone { int id, forSale; String name; double price; }
  static class Ev { int id, taxon; String name, description, address, place, image; boolean informal; double startsInDays, durationHours, availableInDays; List<Zone> zones;
    Set<String> reserved = new HashSet<>(); }
  static class Giveaway { String id, productId, variantId, status, winner; double initHoursAgo, expiresInHours; List<String> members; transient Instant init, exp; }
  static class Credit { String userId, orderNumber; double amount, hoursAgo; Integer storeId; transient Instant at; }

  final Instant t0 = Instant.now();
  final JsonObject seed;
  final String img;
  String base = "http://127.0.0.1/";
  // loaded from the seed lists of the same names
  List<User> users; List<Shop> stores; List<Coll> collections; List<Product> products; List<Banner> banners; List<Group> groups; List<Coupon> coupons;
  List<Address> addresses; List<Card> cards; List<Order> orders; List<Shipment> shipments; List<Ev> events; List<Giveaway> giveaways; List<Credit> points;
  final Map<String, User> tokens = new HashMap<>();
  final Map<String, Checkout> checkouts = new LinkedHashMap<>();
  final Map<String, List<Line>> carts = new HashMap<>();
  final Map<String, String> mails = new HashMap<>();
  final Map<String, byte[]> uploads = new HashMap<>();
  int seq = 9000;

  Store(Reader r) {
    seed = JsonParser.parseReader(r).getAsJsonObject();
    img = seed.get("img").getAsString();
    try {
      for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) if (f.getType() == List.class) f.set(this, G.fromJson(seed.get(f.getName()), f.getGenericType()));
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    for (Product p : products) { p.created = ago(p.createdHoursAgo); for (Variant v : p.variants) v.p = p; }
    for (Order o : orders) {
      o.number = "R" + o.id; o.created = ago(o.hoursAgo); o.shipping = shipPrice();
      for (Line l : o.lines) { l.id = nid(); l.unit = unit(o.type, false, variant(l.variantId)); }
    }
    for (Group g : groups) {
      g.created = g.updated = ago(g.createdHoursAgo); g.expires = ago(-g.expiresInHours);
      for (Member m : g.members) orders.stream().filter(o -> g.id.equals(o.groupId) && o.userId.equals(m.userId)).forEach(o -> m.orderId = "" + o.id);
    }
    for (Shipment s : shipments) {
      s.id = ++seq; s.storeId = variant(order("" + s.orderId).lines.get(0).variantId).p.storeId;
      if (s.approvedHoursAgo != null) s.approved = ago(s.approvedHoursAgo);
      if (s.shippedHoursAgo != null) s.shipped = ago(s.shippedHoursAgo);
      if (s.events != null) for (List<Object> e : s.events) s.trk.add(new Trk(ago(((Number) e.get(0)).doubleValue()), (String) e.get(1), (String) e.get(2)));
    }
    for (Giveaway g : giveaways) { g.init = ago(g.initHoursAgo); g.exp = ago(-g.expiresInHours); }
    for (Credit c : points) c.at = ago(c.hoursAgo);
  }

  Instant ago(double hours) { return t0.minusSeconds((long) (hours * 3600)); }
  static Instant now() { return Instant.now(); }
  static ApiError err(int status, String msg) { return new ApiError(status, msg); }
  String nid() { return "" + (++seq); }

  // ---- JSON helpers ----
  static JsonElement j(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(j(x)); return a; }
    return G.toJsonTree(v);
  }
  static JsonObject put(JsonObject r, Object... kv) { for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1])); return r; }
  static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }
  JsonObject tpl(String name) { return seed.getAsJsonObject("tpl").getAsJsonObject(name).deepCopy(); }
  static <T> List<JsonObject> map(Collection<T> l, Function<T, JsonObject> f) { return l.stream().map(f).collect(Collectors.toList()); }
  static <T> List<T> where(Collection<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }
  static JsonArray nodes(List<?> l) { return j(l.stream().map(n -> o("node", n)).collect(Collectors.toList())).getAsJsonArray(); }
  static JsonObject edges(List<?> l) { return o("edges", nodes(l)); }
  static String amt(double d) { return String.valueOf(Math.round(d * 100) / 100.0); }
  static JsonObject money(double d) { return o("amount", amt(d), "currency_code", "CRC"); }
  static String disp(double d) { long r = Math.round(d); return (r < 0 ? "-" : "") + "₡" + String.format(Locale.ROOT, "%,d", Math.abs(r)).replace(',', ' '); }
  static String utc(Instant t) { return t == null ? null : UTC_F.format(t); }
  static String cr(Instant t) { return t == null ? null : CR_F.format(t); }
  static String norm(String s) { return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim(); }
  static boolean blank(String s) { return s == null || s.isBlank() || s.equals("null"); }
  static String str(JsonObject b, String... keys) {
    for (String k : keys) { JsonElement e = b == null ? null : b.get(k); if (e != null && e.isJsonPrimitive() && !blank(e.getAsString())) return e.getAsString().trim(); }
    return null;
  }
  static double dbl(JsonObject b, double def, String... keys) { String s = str(b, keys); try { return s == null ? def : Double.parseDouble(s); } catch (NumberFormatException e) { return def; } }
  static int qi(Map<String, String> q, String k, int def) { try { return Integer.parseInt(q.get(k)); } catch (NumberFormatException e) { return def; } }
  static JsonObject obj(JsonObject b, String k) { JsonElement e = b == null ? null : b.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
  static boolean truthy(String s) { return "1".equals(s) || "true".equalsIgnoreCase(s); }
  static String full(User u) { return (u.name + " " + u.lastnames).trim(); }
  static String plain(String html) { return html.replaceAll("<[^>]+>", ""); }
  /** A page of a list, with the paging fields the Rails-style lists share (count, current_page, pages, per_page, total_count). */
  static <T> JsonObject paged(List<T> l, Map<String, String> q, int defPer, String key, Function<T, JsonObject> f) {
    int page = Math.max(1, qi(q, "page", 1)), per = Math.max(1, qi(q, "per_page", defPer)), from = Math.min((page - 1) * per, l.size());
    List<T> pg = l.subList(from, Math.min(from + per, l.size()));
    return o("count", pg.size(), "current_page", page, "pages", (l.size() + per - 1) / per, "per_page", per, key, map(pg, f), "total_count", l.size());
  }

  // ---- lookups ----
  <T> T find(List<T> l, Predicate<T> p, String msg) { return l.stream().filter(p).findFirst().orElseThrow(() -> err(404, msg)); }
  User user(String id) { return find(users, u -> u.id.equals(id), "Usuario no encontrado"); }
  User byEmail(String e) { return users.stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(e)).findFirst().orElse(null); }
  Product prod(String id) { return find(products, p -> p.id.equals(id), "Producto no encontrado"); }
  Variant variant(String id) { return products.stream().flatMap(p -> p.variants.stream()).filter(v -> v.id.equals(id)).findFirst().orElseGet(() -> ticket(id)); }
  /** An event's ticket zone sold like a product variant: its product is the event, sold by the first store. */
  final Map<String, Variant> tickets = new HashMap<>();
  Variant ticket(String id) {
    Zone z = events.stream().flatMap(e -> e.zones.stream()).filter(x -> ("" + x.id).equals(id)).findFirst().orElseThrow(() -> err(404, "La variante del producto no existe"));
    return tickets.computeIfAbsent(id, k -> {
      Ev e = event(id); Product p = new Product(); Variant v = new Variant();
      p.id = "" + e.id; p.title = e.name; p.description = e.description; p.vendor = e.place; p.productType = "Evento"; p.storeId = stores.get(0).id; p.created = t0;
      p.tags = List.of(); p.images = List.of(e.image); p.options = List.of(); p.variants = List.of(v);
      v.id = k; v.title = z.name; v.price = z.price; v.stock = z.forSale; v.p = p;
      return v;
    });
  }
  Shop shop(int id) { return find(stores, s -> s.id == id, "Tienda no encontrada"); }
  Group group(String id) { refresh(); return find(groups, g -> g.id.equals(id), "Grupo no encontrado"); }
  Order order(String ref) { return find(orders, o -> o.number.equalsIgnoreCase(ref) || ("" + o.id).equals(ref), "Pedido no encontrado"); }
  Address address(Long id) { return id == null ? null : addresses.stream().filter(a -> a.id == id).findFirst().orElse(null); }
  Address defAddress(User u) { return addresses.stream().filter(a -> a.userId.equals(u.id)).min(Comparator.comparing(a -> !a.isDefault)).orElse(null); }
  double shipPrice() { return seed.getAsJsonArray("shippingMethods").get(0).getAsJsonObject().get("price").getAsDouble(); }
  JsonObject shipMethod(String key) {
    for (JsonElement e : seed.getAsJsonArray("shippingMethods")) {
      JsonObject m = e.getAsJsonObject();
      if (m.get("admin_name").getAsString().equals(key) || m.get("id").getAsString().equals(key)) return m;
    }
    return shipMethod("ccr");
  }
  String imgUrl(String f) { return f.startsWith("http") ? f : img + f; }
  String taxon(String list, int id) {
    for (JsonElement e : seed.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
    return "";
  }

  // ---- users & auth ----
  User auth(String authz) {
    User u = authz != null && authz.startsWith("Bearer ") ? tokens.get(authz.substring(7).trim()) : null;
    if (u == null) throw err(401, "Tu sesión no es válida o expiró. Inicia sesión de nuevo.");
    return u;
  }
  User optAuth(String authz) { try { return auth(authz); } catch (ApiError e) { return null; } }
  String newToken(User u) { String t = "shopy-" + u.id + "-" + UUID.randomUUID(); tokens.put(t, u); return t; }

  JsonObject userJson(User u, String token) {
    Address a = defAddress(u);
    return o("id", u.id, "name", u.name, "lastnames", u.lastnames, "email", u.email == null ? "" : u.email, "phone", u.phone, "identityNumber", u.identityNumber,
        "photo", u.photo, "email_verified", true, "createAt", utc(t0), "updateAt", utc(now()), "levelUser", u.storeId != null ? "store" : "user", "idCustomer", "cus-" + u.id,
        "sign_in_provider", "custom", "token", token == null ? "" : token, "shipAddressId", a == null ? null : "" + a.id, "verificationToken", "", "roles", u.roles);
  }

  JsonObject login(JsonObject b) {
    String email = str(b, "email"), pass = str(b, "password");
    if (email == null || pass == null) throw err(400, "Ingresa tu correo y tu contraseña");
    User u = byEmail(email);
    if (u == null || !pass.equals(u.password)) throw err(401, "Correo o contraseña incorrectos");
    return userJson(u, newToken(u));
  }

  JsonObject newUser(String name, String email, String phone, String pass) {
    if (pass == null || pass.length() < 6) throw err(422, "La contraseña debe tener al menos 6 caracteres");
    User u = new User();
    u.id = "" + (users.stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(0) + 1);
    String n = name == null ? "" : name.trim(); int sp = n.indexOf(' ');
    u.name = sp < 0 ? n : n.substring(0, sp); u.lastnames = sp < 0 ? "" : n.substring(sp + 1);
    u.email = email; u.phone = phone == null ? "" : phone; u.password = pass;
    users.add(u);
    return userJson(u, newToken(u));
  }

  JsonObject register(JsonObject b) {
    String email = str(b, "email");
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(422, "Ingresa un correo válido");
    if (byEmail(email) != null) throw err(409, "Ya existe una cuenta con ese correo");
    return newUser(str(b, "name"), email.toLowerCase(Locale.ROOT), null, str(b, "password"));
  }

  JsonObject phoneSignUp(JsonObject b) {
    String phone = str(b, "phone"), code = str(b, "phone_code"), pass = str(b, "password");
    if (phone == null) throw err(422, "Ingresa tu número de teléfono");
    if (!Objects.equals(pass, str(b, "password_confirmation"))) throw err(422, "Las contraseñas no coinciden");
    String full = (code == null ? "" : code) + phone;
    if (users.stream().anyMatch(u -> full.equals(u.phone))) throw err(409, "Ya existe una cuenta con ese teléfono");
    return newUser(str(b, "name"), null, full, pass);
  }

  /** Password recovery: a 4-digit code "sent" by e-mail (kept in mails and printed). */
  String sendCode(JsonObject b) {
    User u = byEmail(String.valueOf(str(b, "email")));
    if (u == null) throw err(404, "No existe una cuenta con ese correo");
    u.resetCode = "" + (1000 + new Random().nextInt(9000));
    String mail = "Para: " + u.email + ". Tu código para recuperar la contraseña de Shopy es " + u.resetCode;
    mails.put(u.email.toLowerCase(Locale.ROOT), mail);
    System.out.println("[correo simulado] " + mail);
    return u.email;
  }

  JsonObject verifyCode(String email, String code) {
    User u = byEmail(String.valueOf(email));
    if (u == null || u.resetCode == null || !u.resetCode.equals(code)) throw err(422, "El código no es válido");
    u.resetCode = null;
    return userJson(u, newToken(u));
  }

  JsonObject changePassword(User u, JsonObject b) {
    String p = str(b, "password");
    if (p == null || p.length() < 6) throw err(422, "La contraseña debe tener al menos 6 caracteres");
    if (!p.equals(str(b, "confirm", "password_confirmation"))) throw err(422, "Las contraseñas no coinciden");
    u.password = p;
    return userJson(u, null);
  }

  JsonObject updateUser(User u, JsonObject b) {
    String email = str(b, "email"), id = str(b, "identityNumber"), v;
    if (email != null && !email.equalsIgnoreCase(u.email)) { if (byEmail(email) != null) throw err(409, "Ya existe una cuenta con ese correo"); u.email = email; }
    if (id != null && !id.matches("\\d{9,12}")) throw err(422, "La cédula debe tener entre 9 y 12 dígitos");
    if (id != null) u.identityNumber = id;
    if ((v = str(b, "name")) != null) u.name = v;
    if ((v = str(b, "lastnames")) != null) u.lastnames = v;
    if ((v = str(b, "phone")) != null) u.phone = v;
    if ((v = str(b, "photo")) != null) u.photo = v;
    return userJson(u, null);
  }

  JsonObject updatePhoto(User u, byte[] image) {
    if (image.length == 0) throw err(422, "No se recibió ninguna imagen");
    String name = "perfil-" + u.id + "-" + nid() + ".jpg";
    uploads.put(name, image);
    u.photo = base + "uploads/" + name;
    return userJson(u, null);
  }

  void addPushToken(User u, JsonObject b) {
    String t = str(b, "token");
    if (t == null) throw err(422, "Falta el token de notificaciones");
    users.forEach(x -> x.pushTokens.remove(t));
    u.pushTokens.remove(String.valueOf(str(b, "olderToken")));
    u.pushTokens.add(t);
  }
  boolean removePushToken(String t) { boolean r = false; for (User u : users) r |= u.pushTokens.remove(t); return r; }

  // ---- products ----
  double groupPrice(Variant v) { GCfg g = v.p.group; return g == null ? v.price : Math.round(v.price * (100 - g.discount) / 100.0); }
  int stock(Product p) { return p.variants.stream().mapToInt(v -> v.stock).sum(); }
  double minPrice(Product p) { return p.variants.stream().mapToDouble(v -> v.price).min().orElse(0); }
  List<Product> inColl(Coll c) { return where(products, p -> c.value.equalsIgnoreCase("vendor".equals(c.field) ? p.vendor : p.productType)); }
  static String optVal(Variant v, String name) {
    String[] parts = v.title.split(" / ");
    for (int i = 0; i < v.p.options.size() && i < parts.length; i++) if (v.p.options.get(i).name.equalsIgnoreCase(name)) return parts[i];
    return null;
  }

  /** Product metafield: a JSON string with the group-buying terms (ProductMetafieldValue). */
  JsonObject prodMeta(Product p) {
    GCfg g = p.group; Variant v = p.variants.get(0);
    return g == null ? null : o("value", G.toJson(o("amountForCreator", amt(g.creatorPrice), "groupParticipants", g.participants, "groupType", g.type,
        "textDescription", g.description, "savingAmount", v.price - groupPrice(v), "maxMembers", "" + g.maxMembers)));
  }

  /** Variant node; its metafield is a JSON string of the group price (ShopMoney). */
  JsonObject variantNode(Variant v, boolean withProduct) {
    Product p = v.p;
    JsonObject n = o("id", v.id, "title", v.title, "sku", "SKU-" + v.id, "price", money(v.price), "quantityAvailable", v.stock, "availableForSale", v.stock > 0,
        "image", o("src", imgUrl(p.images.get(0))), "metafield", p.group == null ? null : o("value", G.toJson(money(groupPrice(v)))));
    return withProduct ? put(n, "product", o("id", p.id, "title", p.title, "vendor", p.vendor, "metafield", prodMeta(p), "images", images(p))) : n;
  }

  JsonObject images(Product p) {
    List<JsonObject> l = new ArrayList<>();
    for (int i = 0; i < p.images.size(); i++) l.add(o("id", p.id + "-" + i, "src", imgUrl(p.images.get(i))));
    return edges(l);
  }

  JsonObject collNode(Coll c) { return o("id", c.id, "title", c.title, "image", o("src", c.image)); }

  JsonObject productNode(Product p) {
    List<JsonObject> opts = new ArrayList<>();
    for (int i = 0; i < p.options.size(); i++) opts.add(o("id", p.id + "-o" + i, "name", p.options.get(i).name, "values", p.options.get(i).values));
    return o("id", p.id, "title", p.title, "description", p.description, "vendor", p.vendor, "productType", p.productType, "tags", p.tags, "createdAt", utc(p.created),
        "totalInventory", stock(p), "images", images(p), "options", opts, "variants", edges(map(p.variants, v -> variantNode(v, false))), "metafield", prodMeta(p),
        "collections", edges(map(where(collections, c -> inColl(c).contains(p)), this::collNode)));
  }

  JsonObject productView(String id) {
    Product p = prod(id);
    List<Product> rel = products.stream().filter(x -> x != p && (x.productType.equals(p.productType) || x.vendor.equals(p.vendor)))
        .sorted(Comparator.comparing((Product x) -> !x.productType.equals(p.productType)).thenComparing(x -> -x.sold))
        .limit(seed.getAsJsonObject("productView").get("limitMoreProducts").getAsInt()).collect(Collectors.toList());
    return o("configProductView", seed.get("productView"), "product", productNode(p), "productsRelationated", map(rel, this::productNode));
  }

  Comparator<Product> sorter(String key, String q) {
    Comparator<Product> c;
    switch (key == null ? "" : key.toUpperCase(Locale.ROOT)) {
      case "PRICE": c = Comparator.comparingDouble(this::minPrice); break;
      case "TITLE": c = Comparator.comparing(p -> norm(p.title)); break;
      case "VENDOR": c = Comparator.comparing(p -> norm(p.vendor + " " + p.title)); break;
      case "PRODUCT_TYPE": c = Comparator.comparing(p -> norm(p.productType + " " + p.title)); break;
      case "BEST_SELLING": c = Comparator.comparingInt(p -> -p.sold); break;
      case "RELEVANCE": c = Comparator.comparing((Product p) -> !norm(p.title).startsWith(norm(q))).thenComparingInt(p -> -p.sold); break;
      default: c = Comparator.comparing((Product p) -> p.created).reversed();
    }
    return c.thenComparing(p -> p.id);
  }

  /** Filter, sort, reverse, then one page after the cursor (a product id). Edges are bare products (ListProductResponse, ProductVendor); with wrap each one also carries itself as "node" (Edges). */
  JsonObject page(List<Product> all, Predicate<Product> f, String sort, String q, boolean reverse, String after, int limit, boolean wrap) {
    List<Product> l = all.stream().filter(f).sorted(sorter(sort, q)).collect(Collectors.toList());
    if (reverse) Collections.reverse(l);
    int start = 0;
    for (int i = 0; i < l.size() && !blank(after); i++) if (l.get(i).id.equals(after)) start = i + 1;
    List<Product> sub = l.subList(start, Math.min(start + limit, l.size()));
    List<JsonObject> ns = map(sub, this::productNode);
    return o("pageInfo", o("startCursor", sub.isEmpty() ? "" : sub.get(0).id, "endCursor", sub.isEmpty() ? "" : sub.get(sub.size() - 1).id,
        "hasNextPage", start + limit < l.size(), "hasPreviousPage", start > 0), "edges", wrap ? map(ns, n -> put(n.deepCopy(), "node", n)) : ns);
  }

  static Predicate<Product> price(double min, double max) { return p -> p.variants.stream().anyMatch(v -> v.price >= min && v.price <= max); }
  static Predicate<Product> eq(Function<Product, String> f, String v) { return p -> blank(v) || f.apply(p).equalsIgnoreCase(v); }
  static Predicate<Product> tag(String t, boolean has) { return p -> blank(t) || p.tags.stream().anyMatch(x -> x.equalsIgnoreCase(t)) == has; }

  JsonObject search(Map<String, String> q) {
    String title = q.get("title"), range = q.get("variants.price");
    Predicate<Product> f = p -> blank(title) || norm(p.title).contains(norm(title));
    f = f.and(eq(p -> p.vendor, q.get("productVendor"))).and(eq(p -> p.productType, q.get("productType"))).and(tag(q.get("tag"), true)).and(tag(q.get("tag_not"), false));
    if (truthy(q.get("available_for_sale"))) f = f.and(p -> stock(p) > 0);
    if (!blank(range)) {
      String[] r = (range.replace(" ", "") + "-").split("-");
      f = f.and(price(r[0].isEmpty() ? 0 : Double.parseDouble(r[0]), r.length < 2 ? Double.MAX_VALUE : Double.parseDouble(r[1])));
    }
    String store = q.get("store_id"), row = q.get("section_store_id");
    if (!blank(store)) f = f.and(p -> store.equals("" + p.storeId));
    if (!blank(row)) { List<Product> inRow = collections.stream().filter(c -> c.id.equals(row)).findFirst().map(this::inColl).orElse(List.of()); f = f.and(inRow::contains); }
    if (!blank(q.get("ids"))) { List<String> ids = Arrays.asList(q.get("ids").split(",")); f = f.and(p -> ids.contains(p.id)); }
    return page(products, f, q.get("sortKey"), title, truthy(q.get("reverse")), q.get("after"), Math.min(50, Math.max(1, qi(q, "limit", 20))), false);
  }

  JsonObject facet(String id, String label, Map<String, Long> counts, Function<String, JsonObject> input) {
    return o("id", id, "label", label, "type", "LIST", "values", map(counts.entrySet(), e ->
        o("id", id + "." + norm(e.getKey()).replace(' ', '-'), "label", e.getKey(), "count", e.getValue(), "input", G.toJson(input.apply(e.getKey())))));
  }

  List<JsonObject> facets(List<Product> ps) {
    List<JsonObject> r = new ArrayList<>();
    r.add(facet("filter.v.availability", "Disponibilidad", Map.of("En existencia", ps.stream().filter(p -> stock(p) > 0).count()), k -> o("available", true)));
    r.add(facet("filter.p.product_type", "Tipo de producto", ps.stream().collect(Collectors.groupingBy(p -> p.productType, TreeMap::new, Collectors.counting())), k -> o("productType", k)));
    r.add(facet("filter.p.vendor", "Marca", ps.stream().collect(Collectors.groupingBy(p -> p.vendor, TreeMap::new, Collectors.counting())), k -> o("productVendor", k)));
    DoubleSummaryStatistics st = ps.stream().flatMap(p -> p.variants.stream()).mapToDouble(v -> v.price).summaryStatistics();
    // The price facet runs from 0 (a price range's default minimum) to the highest price.
    r.add(o("id", "filter.v.price", "label", "Precio", "type", "PRICE_RANGE", "values", List.of(o("id", "filter.v.price", "label", "Precio", "count", ps.size(),
        "input", G.toJson(o("price", o("min", 0, "max", ps.isEmpty() ? 0 : st.getMax())))))));
    Map<String, Map<String, Long>> opts = new TreeMap<>();
    for (Product p : ps) for (Opt op : p.options) if (!"Title".equals(op.name)) for (String v : op.values) opts.computeIfAbsent(op.name, k -> new TreeMap<>()).merge(v, 1L, Long::sum);
    opts.forEach((name, vals) -> r.add(facet("filter.v.option." + norm(name), name, vals, k -> o("variantOption", o("name", name, "value", k)))));
    return r;
  }

  /** Collections (categories and brands) with VendorBody's filters, sort and cursor; an unknown id on the smart call means all products. */
  JsonObject vendor(JsonObject b, boolean smart) {
    String id = str(b, "id", "idCollection", "collectionId"), sk = str(b, "sortKey");
    Coll c = collections.stream().filter(x -> x.id.equals(id) || x.title.equalsIgnoreCase(String.valueOf(id))).findFirst().orElse(null);
    if (c == null && !smart) throw err(404, "Colección no encontrada");
    List<Product> all = c == null ? products : inColl(c);
    Predicate<Product> f = p -> true;
    JsonElement fe = b.get("filters");
    if (fe != null && fe.isJsonArray()) for (JsonElement e : fe.getAsJsonArray()) {
      JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(), pr = obj(x, "price"), vo = obj(x, "variantOption");
      if (truthy(str(x, "available"))) f = f.and(p -> stock(p) > 0);
      f = f.and(eq(p -> p.productType, str(x, "productType"))).and(eq(p -> p.vendor, str(x, "productVendor"))).and(tag(str(x, "tag"), true));
      if (pr.size() > 0) f = f.and(price(dbl(pr, 0, "min"), dbl(pr, Double.MAX_VALUE, "max")));
      String on = str(vo, "name"), ov = str(vo, "value");
      if (on != null) f = f.and(p -> p.variants.stream().anyMatch(v -> String.valueOf(ov).equalsIgnoreCase(optVal(v, on))));
    }
    JsonObject pg = page(all, f, "CREATED".equalsIgnoreCase(sk) ? "CREATED_AT" : sk, "", truthy(str(b, "reverse")), str(b, "start", "after", "cursor"),
        (int) Math.max(1, dbl(b, 20, "limit", "first")), true);
    return o("id", c == null ? "todos" : c.id, "title", c == null ? "Todos los productos" : c.title, "image", o("src", c == null ? "" : c.image),
        "products", put(pg, "filters", facets(all)));
  }

  JsonObject share(JsonObject b) {
    String path = str(b, "path", "link");
    if (path == null) throw err(422, "Falta el enlace a compartir");
    return o("shortLink", base + "compartir" + (path.startsWith("?") ? path : "?" + path));
  }

  // ---- favourites ----
  JsonObject favourites(User u) {
    return o("products", map(u.favProducts, id -> { Product p = prod(id); return o("id", Integer.parseInt(p.id), "name", p.title, "description", plain(p.description),
            "image_url", imgUrl(p.images.get(0)), "link", base + "compartir?productId=" + p.id, "price", disp(minPrice(p)), "store_logo_url", shop(p.storeId).logo); }),
        "stores", map(u.favStores, id -> { Shop s = shop(id); return o("id", s.id, "name", s.name, "location", s.location, "logo_url", s.logo,
            "latitude", "" + s.lat, "longitude", "" + s.lng, "link", base + "compartir?storeId=" + s.id); }));
  }

  JsonObject toggleFavourite(User u, String productId) {
    // A brand's or category's shop (the app's InnerShop sends the collection id here) marks the store that sells it.
    Coll c = collections.stream().filter(x -> x.id.equals(productId)).findFirst().orElse(null);
    if (c != null && !inColl(c).isEmpty()) {
      Integer sid = inColl(c).get(0).storeId; boolean had = u.favStores.remove(sid);
      if (!had) u.favStores.add(sid);
      return o("success", true, "message", had ? "Tienda eliminada de tus favoritos" : "Tienda agregada a tus favoritos");
    }
    prod(productId);
    boolean had = u.favProducts.remove(productId);
    if (!had) u.favProducts.add(productId);
    return o("success", true, "message", had ? "Producto eliminado de tus favoritos" : "Producto agregado a tus favoritos");
  }

  // ---- stores ----
  static double km(double la1, double lo1, double la2, double lo2) {
    double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
    return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
  }

  JsonObject storeJson(Shop s, Double dist) {
    int h = LocalTime.now(CR).getHour();
    String st = h >= s.opens && h < s.closes ? "Abierto" : "Cerrado";
    return o("id", s.id, "name", s.name, "working_status", st, "distance", dist, "taxons", map(s.taxons, t -> o("id", t, "name", taxon("taxonomies", t))),
        "meta_keywords", s.metaKeywords, "location", s.location, "logo_url", s.logo, "latitude", s.lat, "longitude", s.lng, "shipping_methods", map(s.shipping, i -> shipMethod("" + i)));
  }

  JsonObject storesList(Map<String, String> q, User u) {
    String text = q.get("q"), ship = q.get("shipping_id"), taxon = q.get("taxon_id");
    Double lat = blank(q.get("lat")) ? null : Double.valueOf(q.get("lat")), lon = blank(q.get("lon")) ? null : Double.valueOf(q.get("lon"));
    boolean near = lat != null && lon != null;
    List<Shop> l = stores.stream().filter(s -> blank(text) || norm(s.name + " " + s.metaKeywords).contains(norm(text)))
        .filter(s -> blank(ship) || s.shipping.contains(Integer.parseInt(ship))).filter(s -> blank(taxon) || s.taxons.contains(Integer.parseInt(taxon)))
        .filter(s -> !truthy(q.get("favorites")) || (u != null && u.favStores.contains(s.id)))
        .sorted(Comparator.comparing((Shop s) -> near ? String.format("%08.1f", km(lat, lon, s.lat, s.lng)) : norm(s.name))).collect(Collectors.toList());
    JsonObject r = paged(l, q, 10, "stores", s -> storeJson(s, near ? km(lat, lon, s.lat, s.lng) : null));
    return o("stores", r.get("stores"), "taxonomies", seed.get("taxonomies"), "count", l.size(), "page", r.get("current_page"), "total_pages", r.get("pages"), "per_page", r.get("per_page"));
  }

  // ---- home ----
  JsonObject homeData(Integer storeId) {
    refresh();
    List<Product> ps = where(products, p -> storeId == null || p.storeId == storeId);
    Map<Boolean, List<Coll>> with = collections.stream().filter(c -> inColl(c).stream().anyMatch(ps::contains)).collect(Collectors.partitioningBy(c -> "vendor".equals(c.field)));
    JsonObject d = o("configOrder", o("orderUi", seed.get("homeOrder")), "categories", nodes(map(with.get(false), this::collNode)),
        "groups", map(openGroups(g -> ps.contains(prod(g.productId))), this::groupJson), "popularBrands", nodes(map(with.get(true), this::collNode)),
        "banners", map(where(banners, b -> storeId == null || storeId.equals(b.storeId)),
            b -> o("type", b.type, "id", b.type + "-" + b.value, "value", b.value, "imageUrl", b.image)),
        "categoriesWithProducts", map(with.get(false), c -> o("name", c.title, "id", c.id, "items",
            map(inColl(c).stream().filter(ps::contains).sorted(sorter("BEST_SELLING", "")).limit(6).collect(Collectors.toList()), this::productNode))));
    return storeId == null ? d : put(d, "store", storeJson(shop(storeId), null));
  }

  // ---- groups ----
  /** Time passes: open groups past their deadline are cancelled; open giveaways past theirs wait for their draw. */
  void refresh() {
    for (Group g : groups) if (open(g) && g.expires.isBefore(now())) { g.status = "canceled"; g.updated = g.expires; }
    for (Giveaway g : giveaways) if ("progress".equals(g.status) && g.exp.isBefore(now())) g.status = g.members.isEmpty() ? "canceled" : "waiting";
  }
  static boolean open(Group g) { return "created".equals(g.status) || "progress".equals(g.status); }

  List<Group> openGroups(Predicate<Group> f) {
    refresh();
    return groups.stream().filter(Store::open).filter(f).sorted(Comparator.comparing((Group g) -> g.expires)).collect(Collectors.toList());
  }

  /** Unit price by purchase type: super-group creators pay the creator price, other group buyers the group price. */
  double unit(String type, boolean creator, Variant v) {
    if ("SuperGroup".equals(type)) return creator ? v.p.group.creatorPrice : groupPrice(v);
    return "Group".equals(type) ? groupPrice(v) : v.price;
  }
  boolean creator(Checkout c) { return c.groupId == null || group(c.groupId).owner.equals(c.userId); }
  String gtype(Product p) { return "super".equals(p.group.type) ? "SuperGroup" : "Group"; }

  JsonObject groupJson(Group g) {
    Product p = prod(g.productId); Variant v = variant(g.variantId); User ow = user(g.owner);
    int max = p.group.maxMembers;
    List<JsonObject> ms = map(g.members, m -> {
      User mu = user(m.userId); Order od = m.orderId.isEmpty() ? null : order(m.orderId);
      double u = od != null ? od.lines.get(0).unit : unit(gtype(p), m.userId.equals(g.owner), v), ship = od != null ? od.shipping : shipPrice();
      return o("imageUserId", mu.photo, "userId", mu.id, "nameUser", full(mu), "completed", m.completed, "orderId", m.orderId,
          "price", o("amount", amt(u), "baseAmount", amt(v.price), "discountOrder", v.price - u, "shipment", amt(ship), "total", amt(u + ship)));
    });
    JsonObject pn = productNode(p);
    return o("id", g.id, "status", g.status, "owner", g.owner, "ownerFullName", full(ow), "ownerImage", ow.photo, "minMembers", p.group.participants, "maxMembers", max,
        "expiration", utc(g.expires), "createAt", utc(g.created), "updateAt", utc(g.updated), "productId", p.id, "variantId", v.id, "productInfo", pn,
        "type", p.group.type, "category", p.productType, "groupMembers", ms,
        // the same facts under the names ProductViewModel.mapGroups reads
        "members", ms, "lastDate", utc(g.expires), "isFilled", ms.size() >= max, "isExpired", g.expires.isBefore(now()),
        "paymentStatus", g.members.stream().allMatch(m -> m.completed) ? "paid" : "pending", "metafield", o("value", G.toJson(o("maxMembers", "" + max))),
        "variants", pn.get("variants"), "options", pn.get("options"));
  }

  JsonObject allGroups(int limit) {
    List<Group> l = openGroups(g -> true);
    return o("categories", l.stream().map(g -> prod(g.productId).productType).distinct().collect(Collectors.toList()),
        "groups", map(l.subList(0, Math.min(limit, l.size())), this::groupJson));
  }

  List<JsonObject> myGroups(User u) {
    refresh();
    return map(groups.stream().filter(g -> g.members.stream().anyMatch(m -> m.userId.equals(u.id))).sorted(Comparator.comparing((Group g) -> g.created).reversed())
        .collect(Collectors.toList()), this::groupJson);
  }

  List<JsonObject> productGroups(String productId, int limit) {
    prod(productId);
    return map(openGroups(g -> g.productId.equals(productId)).stream().limit(limit).collect(Collectors.toList()), this::groupJson);
  }

  // ---- cart ----
  List<Line> cart(User u) { return carts.computeIfAbsent(u.id, k -> new ArrayList<>()); }
  static void checkStock(Variant v, int qty) {
    if (qty < 1) throw err(422, "La cantidad debe ser mayor a cero");
    if (qty > v.stock) throw err(422, v.stock == 0 ? "Producto agotado: " + v.p.title : "Solo quedan " + v.stock + " unidades de " + v.p.title);
  }
  JsonObject cartInfo(User u) { return o("id", "cart-" + u.id, "totalQuantity", cart(u).stream().mapToInt(x -> x.qty).sum()); }
  Line cartLine(User u, String id) { return find(cart(u), l -> l.id.equals(id), "Ese producto ya no está en tu carrito"); }

  JsonObject cartAdd(User u, JsonObject b) {
    Variant v = variant(String.valueOf(str(b, "merchandiseId")));
    int qty = (int) dbl(b, 1, "quantity");
    Line l = cart(u).stream().filter(x -> x.variantId.equals(v.id)).findFirst().orElse(null);
    checkStock(v, qty + (l == null ? 0 : l.qty));
    if (l == null) { l = new Line(); l.id = nid(); l.variantId = v.id; cart(u).add(l); }
    l.qty += qty;
    return cartInfo(u);
  }

  JsonObject cartSet(User u, String id, JsonObject b) {
    Line l = cartLine(u, id);
    int qty = (int) dbl(b, l.qty, "quantity");
    if (qty <= 0) cart(u).remove(l); else { checkStock(variant(l.variantId), qty); l.qty = qty; }
    return cartInfo(u);
  }

  JsonObject cartDelete(User u, String id) { cart(u).remove(cartLine(u, id)); return cartInfo(u); }

  JsonObject cartJson(User u) {
    double sub = cart(u).stream().mapToDouble(l -> variant(l.variantId).price * l.qty).sum();
    return put(cartInfo(u), "checkoutUrl", base + "api/v1/checkout/myCheckout", "lines", edges(map(cart(u), l -> { Variant v = variant(l.variantId);
          return o("id", l.id, "quantity", l.qty, "merchandise", variantNode(v, true), "cost", o("amountPerQuantity", money(v.price), "subtotalAmount", money(v.price * l.qty))); })),
        "cost", o("amountPerQuantity", money(0), "subtotalAmount", money(sub), "totalAmount", money(sub)), "attributes", List.of(o("key", "typeOrder", "value", "Individual")));
  }

  // ---- checkout ----
  Checkout newCheckout(User u, String type, String groupId, String variantId, int qty) {
    Checkout c = new Checkout(); c.id = "chk-" + nid(); c.userId = u.id; c.type = type; c.groupId = groupId;
    Address a = defAddress(u); c.addressId = a == null ? null : a.id;
    if (variantId != null) { Line l = new Line(); l.id = nid(); l.variantId = variantId; l.qty = qty; c.lines.add(l); }
    checkouts.put(c.id, c);
    return c;
  }

  Checkout checkout(User u, String id, boolean open) {
    Checkout c = checkouts.get(String.valueOf(id));
    if (c == null || !c.userId.equals(u.id)) throw err(404, "No encontramos ese checkout");
    if (open && "paid".equals(c.state)) throw err(422, "Este pedido ya fue pagado");
    return withAddress(c);
  }

  /** A checkout whose address the buyer has not picked on it (or has none) ships to the buyer's current default one, the address CheckoutFragment shows ticked. */
  Checkout withAddress(Checkout c) {
    Address a = (c.addressId == null || !c.picked) && !"paid".equals(c.state) ? defAddress(user(c.userId)) : null;
    if (a != null) c.addressId = a.id;
    return c;
  }

  JsonObject fromCart(User u) {
    if (cart(u).isEmpty()) throw err(404, "Tu carrito está vacío");
    Checkout c = checkouts.values().stream().filter(x -> x.fromCart && x.userId.equals(u.id) && !"paid".equals(x.state)).findFirst()
        .orElseGet(() -> newCheckout(u, "Individual", null, null, 0));
    c.fromCart = true; c.state = "open"; c.lines = cart(u).stream().map(Line::copy).collect(Collectors.toList());
    return checkoutJson(withAddress(c));
  }

  /** Direct buy: alone ("Individual"), creating a group (no idGroup) or joining one. */
  JsonObject directBuy(User u, String idGroup, String groupType, JsonObject b) {
    Variant v = variant(String.valueOf(str(b, "merchandiseId")));
    int qty = (int) dbl(b, 1, "quantity");
    boolean grp = !blank(groupType) && !"Individual".equalsIgnoreCase(groupType) && !"ninguno".equalsIgnoreCase(groupType);
    if (grp && v.p.group == null) throw err(422, "Este producto no se puede comprar en grupo");
    if (!blank(idGroup)) {
      Group g = group(idGroup);
      if (!grp) throw err(422, "Para unirte a un grupo elige una compra en grupo");
      if (!g.productId.equals(v.p.id)) throw err(422, "Ese producto no corresponde al grupo");
      if (!open(g)) throw err(422, "El grupo ya no está disponible");
      if (g.members.stream().anyMatch(m -> m.userId.equals(u.id))) throw err(409, "Ya eres parte de este grupo");
      if (g.members.size() >= v.p.group.maxMembers) throw err(422, "El grupo ya está completo");
      qty = 1;
    }
    checkStock(v, qty);
    return checkoutJson(newCheckout(u, grp ? gtype(v.p) : "Individual", blank(idGroup) ? null : idGroup, v.id, qty));
  }

  /** [list price, subtotal after discount, shipping, total, discount]. Shipping is charged once there is an address. */
  double[] totals(Checkout c) {
    double list = 0, sub = 0; boolean cre = creator(c);
    for (Line l : c.lines) { Variant v = variant(l.variantId); list += v.price * l.qty; sub += unit(c.type, cre, v) * l.qty; }
    Coupon k = coupons.stream().filter(x -> x.code.equals(c.coupon)).findFirst().orElse(null);
    double disc = k == null || sub < k.minimum ? 0 : Math.min(sub, k.percent > 0 ? Math.round(sub * k.percent / 100) : k.amount);
    double ship = c.addressId == null || c.lines.isEmpty() ? 0 : shipPrice();
    return new double[]{list, sub - disc, ship, sub - disc + ship, disc};
  }

  List<JsonObject> attrs(String type, String groupId) {
    return groupId == null ? List.of(o("key", "typeOrder", "value", type)) : List.of(o("key", "typeOrder", "value", type), o("key", "idGroup", "value", groupId));
  }

  JsonObject checkoutJson(Checkout c) {
    double[] t = totals(c); boolean cre = creator(c);
    return o("checkout", o("id", c.id, "webUrl", base + "pagos/checkout/" + c.id, "lineItemsSubtotalPrice", money(t[0]), "subtotalPrice", money(t[1]), "totalPrice", money(t[3]),
        "paymentDue", money(t[3]), "discountCode", c.coupon, "availableShippingRates", o("shippingRates", List.of(o("title", "Standar", "price", money(shipPrice())))),
        "shippingAddress", addressJson(address(c.addressId)), "customAttributes", attrs(c.type, c.groupId),
        "lineItems", edges(map(c.lines, l -> { Variant v = variant(l.variantId);
          return o("id", l.id, "title", v.p.title, "quantity", l.qty, "variant", variantNode(v, true), "unitPrice", money(unit(c.type, cre, v))); }))));
  }

  void syncCart(Checkout c) {
    if (!c.fromCart) return;
    carts.get(c.userId).removeIf(l -> c.lines.stream().noneMatch(x -> x.id.equals(l.id)));
    for (Line l : carts.get(c.userId)) c.lines.stream().filter(x -> x.id.equals(l.id)).forEach(x -> l.qty = x.qty);
  }

  JsonObject updateItems(User u, JsonObject b) {
    Checkout c = checkout(u, str(b, "checkoutId"), true);
    for (JsonElement e : b.getAsJsonArray("lineItems")) {
      JsonObject it = e.getAsJsonObject(); String id = str(it, "id"), vid = str(it, "variantId");
      Line l = find(c.lines, x -> x.id.equals(id) || x.variantId.equals(vid), "Ese producto no está en el checkout");
      int q = (int) dbl(it, l.qty, "quantity");
      if (q <= 0) { c.lines.remove(l); continue; }
      if (c.groupId != null && q > 1) throw err(422, "Al unirte a un grupo solo puedes llevar una unidad");
      checkStock(variant(l.variantId), q);
      l.qty = q;
    }
    syncCart(c);
    return checkoutJson(c);
  }

  JsonObject deleteItems(User u, JsonObject b) {
    Checkout c = checkout(u, str(b, "checkoutId"), true);
    for (JsonElement e : b.getAsJsonArray("lineItemIds")) if (!c.lines.removeIf(l -> l.id.equals(e.getAsString()))) throw err(404, "Ese producto no está en el checkout");
    syncCart(c);
    return checkoutJson(c);
  }

  JsonObject applyCoupon(User u, String id, String code) {
    Checkout c = checkout(u, id, true);
    if (blank(code)) throw err(422, "Ingresa un código de descuento");
    Coupon k = find(coupons, x -> x.code.equalsIgnoreCase(code.trim()), "El cupón " + code + " no existe");
    double[] t = totals(c);
    if (t[1] + t[4] < k.minimum) throw err(422, "El cupón " + k.code + " requiere una compra mínima de " + disp(k.minimum));
    c.coupon = k.code;
    return checkoutJson(c);
  }

  JsonObject setShipping(User u, JsonObject b) {
    Checkout c = checkout(u, str(b, "idCheckout"), true);
    Address a = address((long) dbl(b, -1, "idDirection"));
    if (a == null || !a.userId.equals(u.id)) throw err(404, "Dirección no encontrada");
    c.addressId = a.id; c.picked = true;
    return checkoutJson(c);
  }

  void checkCard(User u, String card) {
    if (card != null && cards.stream().noneMatch(k -> k.id.equals(card) && k.userId.equals(u.id))) throw err(404, "Tarjeta no encontrada");
  }

  /** Sends the buyer to the billing stand-in; the payment itself only happens through markPaid. */
  JsonObject confirm(User u, JsonObject b) {
    Checkout c = checkout(u, str(b, "idCheckout"), true);
    if (c.lines.isEmpty()) throw err(422, "El checkout no tiene productos");
    if (c.addressId == null) throw err(422, "Selecciona una dirección de envío");
    for (Line l : c.lines) checkStock(variant(l.variantId), l.qty);
    checkCard(u, str(b, "idCardToken"));
    if (c.groupId != null && !open(group(c.groupId))) throw err(422, "El grupo ya no está disponible");
    c.state = "confirmed";
    return o("url", base + "pagos/checkout/" + c.id, "payload", null);
  }

  JsonObject complete(User u) {
    Checkout c = checkouts.values().stream().filter(x -> x.userId.equals(u.id) && !"open".equals(x.state)).reduce((a, x) -> x).orElseThrow(() -> err(404, "No tienes compras por completar"));
    if (!"paid".equals(c.state)) throw err(402, "El pago no se ha realizado");
    return o("state", "complete", "number", "R" + c.orderId);
  }

  /** A group member whose payment failed pays again through a new checkout on the billing stand-in. */
  JsonObject retryPayment(User u, JsonObject b) {
    Group g = group(String.valueOf(str(b, "groupId")));
    Member m = find(g.members, x -> x.userId.equals(u.id), "No eres parte de este grupo");
    if (m.completed) throw err(422, "Tu pago para este grupo ya fue procesado");
    if (g.expires.isBefore(now()) || "canceled".equals(g.status)) throw err(422, "El tiempo para pagar este grupo ya venció");
    checkCard(u, str(b, "idCardToken"));
    Checkout c = newCheckout(u, gtype(prod(g.productId)), g.id, g.variantId, 1);
    c.state = "confirmed";
    return o("url", base + "pagos/checkout/" + c.id);
  }

  /** Test-only: the billing service reports the checkout as paid. Creates the order, stock, points, group membership and shipments. */
  void markPaid(String id) {
    Checkout c = checkouts.get(id);
    if (c == null) throw new IllegalArgumentException("No existe el checkout " + id);
    if ("paid".equals(c.state)) return;
    if (c.lines.isEmpty()) throw new IllegalStateException("El checkout " + id + " no tiene productos");
    double[] t = totals(withAddress(c)); boolean cre = creator(c);
    Order o = new Order(); o.id = orders.stream().mapToInt(x -> x.id).max().orElse(1000) + 1; o.number = "R" + o.id;
    o.userId = c.userId; o.type = c.type; o.created = now(); o.addressId = c.addressId; o.coupon = c.coupon; o.discount = t[4]; o.shipping = t[2];
    o.lines = c.lines.stream().map(l -> { Line x = l.copy(); x.unit = unit(c.type, cre, variant(l.variantId)); return x; }).collect(Collectors.toList());
    orders.add(o);
    for (Line l : o.lines) { Variant v = variant(l.variantId); v.stock = Math.max(0, v.stock - l.qty); v.p.sold += l.qty; }
    if (c.fromCart) carts.get(c.userId).removeIf(l -> o.lines.stream().anyMatch(x -> x.id.equals(l.id)));
    c.state = "paid"; c.orderId = o.id;
    if (Math.round(t[3] * 0.02) > 0) {
      Credit k = new Credit(); k.userId = c.userId; k.amount = Math.round(t[3] * 0.02); k.orderNumber = o.number; k.at = now();
      k.storeId = variant(o.lines.get(0).variantId).p.storeId; points.add(k);
    }
    if ("Individual".equals(c.type)) { release(o); return; }
    Group g;
    if (c.groupId == null) {
      g = new Group(); g.id = nid(); g.variantId = o.lines.get(0).variantId; g.productId = variant(g.variantId).p.id; g.owner = c.userId; g.status = "created";
      g.created = now(); g.expires = now().plusSeconds(96 * 3600); g.members = new ArrayList<>();
      groups.add(g);
    } else g = group(c.groupId);
    o.groupId = g.id; g.updated = now();
    Member m = g.members.stream().filter(x -> x.userId.equals(c.userId)).findFirst().orElseGet(() -> { Member x = new Member(); x.userId = c.userId; return x; });
    if (!g.members.contains(m)) g.members.add(m);
    m.completed = true; m.orderId = "" + o.id;
    if ("completed".equals(g.status)) release(o);
    else if (g.members.size() >= prod(g.productId).group.participants) {
      g.status = "completed";
      for (Order x : orders) if (g.id.equals(x.groupId) && shipments.stream().noneMatch(s -> s.orderId == x.id)) release(x);
    } else if (g.members.size() > 1) g.status = "progress";
  }

  /** An order reaches the stores: one shipment per store, in state "ready" and not yet approved. */
  void release(Order o) {
    Map<Integer, List<Line>> byStore = o.lines.stream().collect(Collectors.groupingBy(l -> variant(l.variantId).p.storeId, TreeMap::new, Collectors.toList()));
    int i = 0;
    for (Integer sid : byStore.keySet()) {
      Shipment s = new Shipment(); s.id = ++seq; s.orderId = o.id; s.storeId = sid; s.state = "ready";
      s.number = "H" + o.id + (i++ == 0 ? "" : "-" + i); s.method = shop(sid).shipping.contains(2) ? "ccr" : "pickatstore";
      s.trk.add(new Trk(now(), "Pedido recibido por la tienda", shop(sid).name));
      shipments.add(s);
    }
  }

  void markCard(String email, String last4) {
    User u = byEmail(email);
    if (u == null) throw new IllegalArgumentException("No existe el usuario " + email);
    if (last4 == null || !last4.matches("\\d{4}")) throw new IllegalArgumentException("last4 debe tener 4 dígitos");
    Card k = new Card(); k.id = nid(); k.userId = u.id; k.last4 = last4;
    cards.add(k);
  }

  /** The billing stand-in's card page; a card is only saved through markCard. */
  JsonObject addCardPage(User u, String pathReturn) {
    return o("url", base + "pagos/tarjeta/" + u.id + "-" + nid() + "?pathReturn=" + java.net.URLEncoder.encode(String.valueOf(pathReturn), java.nio.charset.StandardCharsets.UTF_8));
  }

  List<JsonObject> myCards(User u) {
    return map(where(cards, k -> k.userId.equals(u.id)), k -> o("id", k.id, "userId", k.userId, "numberCard", "**** **** **** " + k.last4));
  }

  // ---- orders (buyer) ----
  List<Shipment> shipsOf(Order o) { return where(shipments, s -> s.orderId == o.id); }
  static double items(List<Line> ls) { return ls.stream().filter(l -> l.deleted == null).mapToDouble(l -> l.unit * l.qty).sum(); }

  JsonObject orderNode(Order o) {
    List<Shipment> ss = shipsOf(o);
    double it = items(o.lines), total = it - o.discount + o.shipping;
    boolean closed = !ss.isEmpty() && ss.stream().allMatch(s -> "shipped".equals(s.state));
    List<JsonObject> ful = map(where(ss, s -> "shipped".equals(s.state)), s -> {
      JsonObject m = shipMethod(s.method); String co = m.get("name").getAsString(), url = m.get("tracking_url").getAsString() + s.tracking;
      return o("id", s.id, "name", s.number, "status", "success", "shipment_status", "in_transit", "created_at", cr(s.shipped), "updatedAt", utc(s.shipped),
          "tracking_company", co, "tracking_number", s.tracking, "tracking_url", url, "trackingInfo", List.of(o("company", co, "number", s.tracking)));
    });
    return o("id", "" + o.id, "name", "#" + o.number, "number", o.id, "order_number", o.id, "createdAt", utc(o.created), "updatedAt", utc(o.created), "closed", closed,
        "cancelledAt", null, "confirmed", true, "fullyPaid", true, "financial_status", "paid", "fulfillment_status", closed ? "fulfilled" : null, "currency", "CRC",
        "metafield", o("value", o.type), "totalPriceSet", o("shopMoney", money(total)), "total_price", amt(total), "subtotal_price", amt(it - o.discount),
        "total_line_items_price", amt(it), "total_discounts", amt(o.discount), "total_shipping", amt(o.shipping), "fulfillments", ful, "displayAddress", addressJson(address(o.addressId)),
        "customAttributes", attrs(o.type, o.groupId), "qualification", o.rating, "invoice", o.invoice, "picker", o.picker,
        "lineItems", edges(map(o.lines, l -> { Variant v = variant(l.variantId);
          return o("id", l.id, "name", v.p.title + ("Default Title".equals(v.title) ? "" : " - " + v.title), "title", v.p.title, "quantity", l.qty, "price", money(l.unit),
              "variant", variantNode(v, true), "deleted", l.deleted != null); })), "line_items", map(o.lines, this::spreeLine));
  }

  List<JsonObject> myOrders(User u, int limit) {
    return map(orders.stream().filter(o -> o.userId.equals(u.id)).sorted(Comparator.comparing((Order o) -> o.created).reversed()).limit(limit).collect(Collectors.toList()), this::orderNode);
  }

  Order myOrder(User u, String ref) {
    Order o = order(ref);
    if (!o.userId.equals(u.id)) throw err(404, "Pedido no encontrado");
    return o;
  }

  JsonObject rate(User u, String ref, JsonObject b) {
    Order o = myOrder(u, ref);
    int q = (int) dbl(obj(b, "order"), 0, "qualification_int");
    if (q < 1 || q > 5) throw err(422, "La calificación debe estar entre 1 y 5 estrellas");
    if (o.rating != null) throw err(409, "Ya calificaste este pedido");
    o.rating = q;
    return o("success", true, "message", "¡Gracias por calificar tu compra!");
  }

  JsonObject invoice(User u, String ref, JsonObject b) {
    Order o = myOrder(u, ref); JsonObject i = obj(b, "invoice");
    if (str(i, "name") == null || str(i, "document_id") == null || str(i, "email") == null) throw err(422, "Completa el nombre, la identificación y el correo de la factura");
    return o.invoice = put(i.deepCopy(), "id", Integer.parseInt(nid()), "number", "FE-" + o.number, "order_id", o.id, "user_id", Integer.parseInt(u.id),
        "address", String.valueOf(str(i, "address")), "phone_number", String.valueOf(str(i, "phone_number")));
  }

  JsonObject picker(User u, String ref, JsonObject b) {
    Order o = myOrder(u, ref); JsonObject p = obj(b, "picker");
    boolean me = truthy(str(p, "customer"));
    String name = me ? full(u) : str(p, "name"), doc = str(p, "document_id"), phone = str(p, "phone_number");
    if (me && doc == null) doc = u.identityNumber;
    if (name == null || doc == null) throw err(422, "Indica el nombre y la identificación de quien recoge el pedido");
    return o.picker = o("id", Integer.parseInt(nid()), "order_id", o.id, "customer", me, "name", name, "document_id", doc, "phone_number", me && phone == null ? u.phone : String.valueOf(phone));
  }

  // ---- store owner ----
  Shop myShop(User u) { if (u.storeId == null) throw err(403, "Tu cuenta no tiene una tienda asociada"); return shop(u.storeId); }
  List<Line> storeLines(Order o, Integer sid) { return where(o.lines, l -> sid == null || variant(l.variantId).p.storeId == sid); }

  JsonObject spreeLine(Line l) {
    Variant v = variant(l.variantId); Product p = v.p; double t = l.unit * l.qty;
    JsonObject r = put(tpl("spreeLine"), "id", Integer.parseInt(l.id), "variant_id", Integer.parseInt(v.id), "quantity", l.qty, "price", l.unit, "amount", t, "total", t,
        "display_amount", disp(t), "display_total", disp(t), "single_display_amount", disp(l.unit), "deleted_at", cr(l.deleted),
        "variant", put(tpl("spreeVariant"), "id", Integer.parseInt(v.id), "product_id", Integer.parseInt(p.id), "name", p.title, "description", plain(p.description),
            "display_price", disp(v.price), "price", v.price, "sku", "SKU-" + v.id, "slug", norm(p.title).replace(' ', '-'), "options_text", "Default Title".equals(v.title) ? "" : v.title,
            "in_stock", v.stock > 0, "total_on_hand", v.stock));
    return tickets.containsKey(v.id) ? ticketLine(r, l, v) : r;
  }

  /** A ticket line (the receipt's LineItem): the event's date, place and logos, "Entrada" and its zone as the seat, and an entry code image. */
  JsonObject ticketLine(JsonObject r, Line l, Variant v) {
    Ev e = event(v.id);
    put(r.getAsJsonObject("variant"), "option_values", List.of(o("presentation", v.title)), "description", "Entrada");
    return put(r, "is_event", true, "display_start_date", cr(start(e)), "display_end_date", cr(end(e)), "place", e.place, "address", e.address, "description", e.name,
        "logo1_url", img + "logo-shopy.png", "logo2_url", img + "logo-evento-" + e.id + ".png", "image_qr", "data:image/png;base64," + code("SHOPY-" + l.id));
  }

  /** A small black-and-white PNG standing for the entry code (the stand-in draws the code's bits, not a real QR symbol). */
  static String code(String text) {
    java.awt.image.BufferedImage b = new java.awt.image.BufferedImage(21, 21, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
    for (int i = 0, h = text.hashCode(); i < 21 * 21; i++) if (((h >>> (i % 31)) & 1) == 1 || i % 7 == 0) b.setRGB(i % 21, i / 21, 0xFFFFFF);
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    try { javax.imageio.ImageIO.write(b, "png", out); } catch (java.io.IOException x) { throw new java.io.UncheckedIOException(x); }
    return Base64.getEncoder().encodeToString(out.toByteArray());
  }

  /** An order in the Spree shape (CurrentOrdersResponse), limited to one store's items when sid is given. */
  JsonObject spreeOrder(Order o, Integer sid) {
    User u = user(o.userId); List<Line> ls = storeLines(o, sid); Address a = address(o.addressId);
    Shipment s = shipments.stream().filter(x -> x.orderId == o.id && (sid == null || x.storeId == sid)).findFirst().orElse(null);
    double disc = ls.size() == o.lines.size() ? o.discount : 0, it = items(ls), total = it + o.shipping - disc;
    JsonObject sm = shipMethod(s == null ? "ccr" : s.method);
    return put(tpl("spreeOrder"), "id", o.id, "number", o.number, "email", u.email, "user_id", Integer.parseInt(u.id), "token", "tk" + o.id, "shipment_state", s == null ? "pending" : s.state,
        "item_total", amt(it), "display_item_total", disp(it), "ship_total", amt(o.shipping), "display_ship_total", disp(o.shipping), "adjustment_total", amt(-disc),
        "display_adjustment_total", disp(-disc), "total", amt(total), "display_total", disp(total), "payment_total", amt(total), "order_total_after_store_credit", amt(total),
        "display_order_total_after_store_credit", disp(total), "completed_at", cr(o.created), "created_at", cr(o.created), "updated_at", cr(o.created), "coupon_code", o.coupon,
        "addresses", a == null ? List.of() : List.of(addressJson(a)), "bill_address_id", a == null ? 0 : a.id, "ship_address_id", a == null ? 0 : a.id,
        "line_items", map(ls, this::spreeLine), "total_quantity", ls.stream().filter(l -> l.deleted == null).mapToInt(l -> l.qty).sum(), "invoice", o.invoice, "picker", o.picker,
        "shipping_method_id", sm.get("id"), "shipping_methods", List.of(sm), "selected_shipping_method", sm,
        "shipments", map(where(shipments, x -> x.orderId == o.id && (sid == null || x.storeId == sid)), x -> o("id", x.id, "number", x.number, "state", x.state)), "user", o("name", full(u), "phone", u.phone, "document_id", u.identityNumber));
  }

  JsonObject shipmentJson(Shipment s) {
    Order o = order("" + s.orderId); JsonObject m = shipMethod(s.method); boolean t = s.tracking.isEmpty();
    return o("id", s.id, "number", s.number, "state", s.state, "tracking", s.tracking, "tracking_url", t ? "" : m.get("tracking_url").getAsString() + s.tracking,
        "cost", amt(o.shipping), "shipment_total", disp(items(storeLines(o, s.storeId)) + o.shipping), "tracking_pdf_url", t ? null : base + "guias/" + s.number + ".pdf",
        "approved_at", cr(s.approved), "shipped_at", cr(s.shipped), "order", spreeOrder(o, s.storeId), "line_items", map(storeLines(o, s.storeId), this::spreeLine),
        "shopy_data", tpl("shopyData"));
  }

  JsonObject shipmentsMine(User u, Map<String, String> q) {
    Shop sh = myShop(u); String st = q.get("q[state_eq]");
    return paged(shipments.stream().filter(s -> s.storeId == sh.id && (blank(st) || s.state.equals(st)))
        .filter(s -> !truthy(q.get("q[approved_at_null]")) || s.approved == null).filter(s -> !truthy(q.get("q[approved_at_not_null]")) || s.approved != null)
        .sorted(Comparator.comparing((Shipment s) -> order("" + s.orderId).created).reversed()).collect(Collectors.toList()), q, 20, "shipments", this::shipmentJson);
  }

  /** orders/mine: the store's sales history with q[store_orders]=1 (state, dates, number), otherwise the user's own orders. */
  JsonObject ordersMine(User u, Map<String, String> q) {
    Integer sid = truthy(q.get("q[store_orders]")) ? myShop(u).id : null;
    String st = q.get("q[shipment_state_eq]"), gt = q.get("q[completed_at_gt]"), lt = q.get("q[completed_at_lt]"), num = q.get("q[number_cont]");
    return paged(orders.stream().filter(o -> sid != null ? shipments.stream().anyMatch(s -> s.orderId == o.id && s.storeId == sid && (blank(st) || s.state.equals(st))) : o.userId.equals(u.id))
        .filter(o -> blank(gt) || !LocalDate.ofInstant(o.created, CR).isBefore(LocalDate.parse(gt))).filter(o -> blank(lt) || LocalDate.ofInstant(o.created, CR).isBefore(LocalDate.parse(lt)))
        .filter(o -> blank(num) || norm(o.number).contains(norm(num))).sorted(Comparator.comparing((Order o) -> o.created).reversed()).collect(Collectors.toList()),
        q, 20, "orders", o -> spreeOrder(o, sid));
  }

  Shipment myShipment(User u, String ref) {
    Shop sh = myShop(u);
    return find(shipments, s -> s.storeId == sh.id && (s.number.equalsIgnoreCase(ref) || order("" + s.orderId).number.equalsIgnoreCase(ref) || ("" + s.orderId).equals(ref)), "Envío no encontrado");
  }

  JsonObject track(Shipment s, String text) { s.trk.add(new Trk(now(), text, shop(s.storeId).name)); return spreeOrder(order("" + s.orderId), s.storeId); }

  JsonObject approve(User u, String n) {
    Shipment s = myShipment(u, n);
    if (s.approved != null) throw err(422, "El pedido ya fue aceptado");
    s.approved = now();
    return track(s, "Pedido aceptado por la tienda");
  }

  JsonObject ship(User u, String n, JsonObject b) {
    Shipment s = myShipment(u, n);
    if (!"shipped".equals(str(b, "state"))) throw err(422, "Estado de envío no válido");
    if (s.approved == null) throw err(422, "Primero debes aceptar el pedido");
    if ("shipped".equals(s.state)) throw err(422, "El pedido ya fue entregado");
    s.state = "shipped"; s.shipped = now();
    return track(s, "pickatstore".equals(s.method) ? "Pedido entregado en tienda" : "Envío entregado a " + shipMethod(s.method).get("name").getAsString());
  }

  JsonObject tracking(User u, String n, JsonObject b) {
    Shipment s = myShipment(u, n); String t = str(obj(b, "shipment"), "tracking");
    if (t == null) throw err(422, "El número de guía no puede estar vacío");
    s.tracking = t;
    return track(s, "Número de guía asignado: " + t);
  }

  List<JsonObject> removeItem(User u, String ref, String itemId) {
    Shipment s = myShipment(u, ref);
    if ("shipped".equals(s.state)) throw err(422, "No se pueden quitar productos de un pedido ya entregado");
    List<Line> ls = storeLines(order("" + s.orderId), s.storeId);
    Line l = find(ls, x -> x.id.equals(itemId) && x.deleted == null, "Ese producto no está en el pedido");
    if (ls.stream().filter(x -> x.deleted == null).count() == 1) throw err(422, "El pedido debe conservar al menos un producto");
    l.deleted = now(); variant(l.variantId).stock += l.qty;
    track(s, "Producto retirado del pedido: " + variant(l.variantId).p.title);
    return List.of(o("id", Integer.parseInt(l.id), "deleted_at", cr(l.deleted)));
  }

  /** The shipping label (a one-page PDF) of a shipment that has a tracking number, or null. */
  byte[] label(String number) {
    Shipment s = shipments.stream().filter(x -> x.number.equals(number) && !x.tracking.isEmpty()).findFirst().orElse(null);
    if (s == null) return null;
    String text = "Shopy - Guia " + s.number + " - " + s.tracking + " - Pedido " + order("" + s.orderId).number + " - " + shop(s.storeId).name;
    String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
        "<</Length " + (text.length() + 30) + ">>stream\nBT /F1 11 Tf 20 50 Td (" + text + ") Tj ET\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
    StringBuilder b = new StringBuilder("%PDF-1.4\n"); List<Integer> at = new ArrayList<>();
    for (int i = 0; i < obj.length; i++) { at.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n"); }
    int x = b.length(); b.append("xref\n0 6\n0000000000 65535 f \n");
    for (int a : at) b.append(String.format("%010d 00000 n \n", a));
    return b.append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(x).append("\n%%EOF\n").toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
  }

  /** Tracking history (CCRStatus), newest first, by shipment number or tracking number. */
  List<JsonObject> history(String ref) {
    Shipment s = find(shipments, x -> x.number.equalsIgnoreCase(ref) || (!x.tracking.isEmpty() && x.tracking.equalsIgnoreCase(ref)), "No encontramos el envío " + ref);
    List<Trk> l = new ArrayList<>(s.trk); l.sort(Comparator.comparing((Trk t) -> t.at).reversed());
    List<JsonObject> r = new ArrayList<>();
    for (int i = 0; i < l.size(); i++) r.add(o("id", s.number + "-" + (l.size() - i), "fecha_hora", cr(l.get(i).at), "evento", l.get(i).text, "unidad", l.get(i).place));
    return r;
  }

  // ---- addresses ----
  /** One address shape for all the app's address models (SaveAddress, AddressEntity, ShippingAddress). */
  JsonObject addressJson(Address a) {
    return a == null ? null : o("id", a.id, "name", a.name, "first_name", a.firstName, "last_name", a.lastName, "address1", a.address1, "address2", a.address2, "city", a.city,
        "province", a.province, "state_name", a.province, "province_code", a.provinceCode, "canton", a.canton, "zip", a.zip, "zipcode", a.zip, "phone", a.phone,
        "default", a.isDefault, "lat", a.lat, "lng", a.lng, "latitude", a.lat, "longitude", a.lng, "gis", o("lat", a.lat, "lng", a.lng), "address", "Costa Rica",
        "country", "Costa Rica", "country_name", "Costa Rica", "country_code", "CR", "iso", "CR", "company", "");
  }

  List<JsonObject> myAddresses(User u) { return map(where(addresses, a -> a.userId.equals(u.id)), this::addressJson); }

  void fill(Address a, JsonObject b) {
    String[][] keys = {{"address1", "name"}, {"address2", "location"}, {"city"}, {"province", "state"}, {"province_code", "provinceCode"}, {"canton"},
        {"zip", "zipCode", "zipcode"}, {"phone"}, {"firstName", "first_name", "firstname"}, {"lastName", "last_name", "lastname"}, {"alias"}};
    String[] cur = {a.address1, a.address2, a.city, a.province, a.provinceCode, a.canton, a.zip, a.phone, a.firstName, a.lastName, a.name};
    for (int i = 0; i < keys.length; i++) { String v = str(b, keys[i]); if (v != null) cur[i] = v; }
    a.address1 = cur[0]; a.address2 = cur[1]; a.city = cur[2]; a.province = cur[3]; a.provinceCode = cur[4]; a.canton = cur[5]; a.zip = cur[6]; a.phone = cur[7];
    a.firstName = cur[8]; a.lastName = cur[9]; a.name = cur[10];
    a.lat = dbl(obj(b, "gis"), dbl(b, a.lat, "lat", "latitude"), "lat");
    a.lng = dbl(obj(b, "gis"), dbl(b, a.lng, "lng", "longitude"), "lng");
  }

  void makeDefault(Address a) { addresses.stream().filter(x -> x.userId.equals(a.userId)).forEach(x -> x.isDefault = x == a); }

  JsonObject addAddress(User u, JsonObject b) {
    Address a = new Address(); a.id = addresses.stream().mapToLong(x -> x.id).max().orElse(0) + 1; a.userId = u.id;
    a.firstName = u.name; a.lastName = u.lastnames; a.phone = u.phone; a.name = "Dirección " + a.id;
    fill(a, b);
    if (blank(a.address1) || blank(a.city)) throw err(422, "Completa la dirección y la ciudad");
    if (defAddress(u) == null || truthy(str(b, "default"))) { addresses.add(a); makeDefault(a); } else addresses.add(a);
    return addressJson(a);
  }

  Address myAddress(User u, String id) {
    Address a = id.matches("\\d+") ? address(Long.parseLong(id)) : null;
    if (a == null || !a.userId.equals(u.id)) throw err(404, "Dirección no encontrada");
    return a;
  }

  /** Updating an address (the app's "use this address" and the edit screen) also makes it the default one. */
  JsonObject updateAddress(User u, String id, JsonObject b) { Address a = myAddress(u, id); fill(a, b); makeDefault(a); return addressJson(a); }

  boolean removeAddress(User u, String id) {
    Address a = myAddress(u, id);
    addresses.remove(a);
    if (a.isDefault && defAddress(u) != null) makeDefault(defAddress(u));
    checkouts.values().stream().filter(c -> Objects.equals(c.addressId, a.id) && !"paid".equals(c.state)).forEach(c -> c.addressId = null);
    return true;
  }

  // ---- events ----
  Ev event(String id) { return find(events, e -> ("" + e.id).equals(id) || e.zones.stream().anyMatch(z -> ("" + z.id).equals(id)), "Evento no encontrado"); }
  Instant start(Ev e) { return LocalDate.ofInstant(t0, CR).plusDays((long) e.startsInDays).atTime(20, 0).toInstant(CR); }
  Instant end(Ev e) { return start(e).plusSeconds((long) (e.durationHours * 3600)); }

  JsonObject eventItem(Ev e) {
    return o("id", e.id, "name", e.name, "address", e.address, "place", e.place, "date_format", ES.format(start(e)), "display_start_date", cr(start(e)), "display_end_date", cr(end(e)),
        "image_url", e.image, "informal", e.informal, "logo1_url", img + "logo-shopy.png", "logo2_url", img + "logo-evento-" + e.id + ".png");
  }

  JsonObject eventsList(Map<String, String> q) {
    String name = q.get("q[name_cont]"), tax = q.get("q[taxons_id_eq]");
    List<Ev> l = events.stream().filter(e -> blank(name) || norm(e.name).contains(norm(name))).filter(e -> blank(tax) || tax.equals("-1") || ("" + e.taxon).equals(tax))
        .sorted(Comparator.comparingDouble(e -> e.startsInDays)).collect(Collectors.toList());
    JsonObject r = paged(l, q, 20, "events", this::eventItem);
    return o("count", l.size(), "events", r.get("events"), "page", r.get("current_page"), "taxonomies", seed.get("eventTaxonomies"), "total_pages", r.get("pages"));
  }

  /** Event detail (EventDetailResponse): the ticket zones are its variants. */
  JsonObject eventDetail(String id, User u) {
    Ev e = event(id); Instant avail = ago(-e.availableInDays * 24);
    int left = e.zones.stream().mapToInt(z -> z.forSale).sum();
    double min = e.zones.stream().mapToDouble(z -> z.price).min().orElse(0);
    return put(eventItem(e), "description", e.description, "available_on", cr(avail), "available", !avail.isAfter(now()) && left > 0, "reserved", u != null && e.reserved.contains(u.id),
        "category", taxon("eventTaxonomies", e.taxon), "display_price", disp(min), "price", amt(min), "has_variants", e.zones.size() > 1, "hour_start", HM.format(start(e)),
        "hour_finish", HM.format(end(e)), "total_on_hand", left, "taxon_ids", List.of(e.taxon), "variants", map(e.zones, z -> put(tpl("spreeVariant"), "id", z.id, "name", z.name,
            "description", e.name + " - " + z.name, "display_price", disp(z.price), "price", amt(z.price), "sku", "EV-" + z.id, "slug", "ev-" + z.id, "in_stock", z.forSale > 0,
            "options_types", List.of(o("option_value", z.name)), "options_text", "Zona: " + z.name, "total_on_hand", z.forSale, "for_sale", z.forSale)));
  }

  JsonObject reserve(User u, JsonObject body) {
    JsonObject b = obj(body, "reservation");
    Ev e = event(String.valueOf(str(b, "product_id")));
    String email = str(b, "email"), phone = str(b, "phone"), key = u != null ? u.id : String.valueOf(email).toLowerCase(Locale.ROOT);
    if (!e.informal) throw err(422, "Este evento no acepta reservaciones; compra tu entrada");
    if (email == null || !email.contains("@")) throw err(422, "Ingresa un correo válido");
    if (phone == null || phone.replaceAll("\\D", "").length() < 8) throw err(422, "Ingresa un teléfono válido");
    if (ago(-e.availableInDays * 24).isAfter(now())) throw err(422, "Las reservaciones aún no están abiertas");
    if (e.reserved.contains(key)) throw err(409, "Ya tienes una reservación para este evento");
    Zone z = e.zones.get(0);
    if (z.forSale <= 0) throw err(422, "Ya no quedan espacios para este evento");
    z.forSale--; e.reserved.add(key);
    return o("success", true);
  }

  // ---- giveaways ----
  Giveaway giveaway(String id) { refresh(); return find(giveaways, g -> g.id.equals(id), "Sorteo no encontrado"); }

  JsonObject giveawayJson(Giveaway g, boolean detailedAsMembers) {
    Product p = prod(g.productId); User w = g.winner == null ? null : user(g.winner); LocalDate d = LocalDate.ofInstant(g.init, CR);
    List<JsonObject> dm = map(g.members, id -> { User m = user(id); return o("nameUser", full(m), "giveawayId", g.id, "orderId", null, "updateAt", utc(g.init),
        "id", g.id + "-" + m.id, "userId", m.id, "imageUserId", blank(m.photo) ? null : m.photo, "createAt", utc(g.init)); });
    return o("id", g.id, "productId", Long.parseLong(p.id), "productVariantId", g.variantId, "type", "giveaway", "productName", p.title, "productImage", imgUrl(p.images.get(0)),
        "category", p.productType, "createAt", utc(g.init), "initAt", utc(g.init), "updateAt", utc(now()), "expiration", utc(g.exp), "expirationHours", Duration.between(g.init, g.exp).toHours(),
        "weekValid", d.getYear() + "-W" + d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR), "status", g.status, "members", detailedAsMembers ? dm : g.members,
        "detailed_members", dm, "amountMembers", g.members.size(), "winnerUserId", g.winner, "winnerImage", w == null ? null : w.photo, "winnerName", w == null ? null : full(w),
        "winnerTime", w == null ? null : utc(g.exp));
  }

  JsonObject giveawaysAll(int limit) {
    refresh();
    Map<Boolean, List<Giveaway>> l = giveaways.stream().filter(g -> !"completed".equals(g.status) || g.exp.isAfter(now().minus(Duration.ofDays(14))))
        .collect(Collectors.partitioningBy(g -> "completed".equals(g.status) && g.exp.isBefore(now().minus(Duration.ofDays(7)))));
    return o("data", o("listGiveaways", map(l.get(false).subList(0, Math.min(limit, l.get(false).size())), g -> giveawayJson(g, false)),
        "lastWeeksCompleted", map(l.get(true), g -> giveawayJson(g, false))), "idOperation", UUID.randomUUID().toString());
  }

  /** Test-only: the time to join the giveaway ends now, so it waits for its draw. */
  void endJoining(String id) { Giveaway g = giveaway(id); if ("progress".equals(g.status)) g.exp = now().minusSeconds(1); refresh(); }

  /** Test-only: the draw of a giveaway that waits for it picks its winner among the members. */
  void draw(String id) {
    Giveaway g = giveaway(id);
    if (!"waiting".equals(g.status)) throw new IllegalStateException("El sorteo " + id + " no espera su sorteo");
    g.status = "completed"; g.winner = g.members.get(new Random(g.id.hashCode()).nextInt(g.members.size()));
  }

  JsonObject joinGiveaway(User u, String id) {
    Giveaway g = giveaway(id);
    if (!"progress".equals(g.status)) throw err(422, "Este sorteo no está abierto");
    if (g.members.contains(u.id)) throw err(409, "Ya estás participando en este sorteo");
    g.members.add(u.id);
    return o("data", giveawayJson(g, true));
  }

  // ---- points and global search ----
  JsonObject points(User u) {
    double run = 0; List<JsonObject> ev = new ArrayList<>();
    for (Credit c : points.stream().filter(c -> c.userId.equals(u.id)).sorted(Comparator.comparing((Credit c) -> c.at)).collect(Collectors.toList())) {
      run += c.amount; Shop s = c.storeId == null ? null : shop(c.storeId);
      ev.add(0, o("display_action", c.amount >= 0 ? "Ganado" : "Usado", "display_amount", disp(Math.abs(c.amount)), "display_event_date", DMY.format(c.at),
          "display_originator", c.amount >= 0 ? "Compra" : "Pago con puntos", "display_remaining_amount", disp(run), "display_user_total_amount", disp(run),
          "order_number", c.orderNumber, "store_logo", s == null ? "" : s.logo, "store_name", s == null ? null : s.name));
    }
    return o("display_available_store_credit", disp(run), "available_store_credit", run, "count", ev.size(), "current_page", 1, "pages", 1, "per_page", Math.max(25, ev.size()),
        "store_credit_events", ev, "total_count", ev.size());
  }

  List<JsonObject> globalSearch(String q) {
    String n = norm(q); List<JsonObject> r = new ArrayList<>();
    for (Shop s : stores) if (!n.isEmpty() && norm(s.name + " " + s.metaKeywords).contains(n))
      r.add(o("id", s.id, "name", s.name, "resource_type", "store", "category", s.taxons.stream().map(t -> taxon("taxonomies", t)).collect(Collectors.joining(" · ")), "informal", false, "url", s.logo));
    for (Product p : products) if (!n.isEmpty() && norm(p.title + " " + p.vendor + " " + p.productType + " " + String.join(" ", p.tags)).contains(n))
      r.add(o("id", Integer.parseInt(p.id), "name", p.title, "resource_type", "product", "category", p.productType, "is_event", false, "informal", false, "url", imgUrl(p.images.get(0))));
    for (Ev e : events) if (!n.isEmpty() && norm(e.name + " " + e.place).contains(n))
      r.add(o("id", e.id, "name", e.name, "resource_type", "product", "category", taxon("eventTaxonomies", e.taxon), "is_event", true, "informal", e.informal, "url", e.image));
    return r;
  }
}
