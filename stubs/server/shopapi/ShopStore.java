/*
 * Stands in for the shop's API server (which cannot be had here): the in-memory state behind
 * ShopApiServer, with a small seed catalogue. Every answer is built from this state and from what
 * the app sends; records are kept as JSON-shaped maps under the field names the app reads.
 */
package shopapi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ShopStore {

    /**
     * An answer the API reports as an error, with the HTTP status it goes out with; with several
     * messages the API's result is their list.
     */
    public static class ApiError extends RuntimeException {
        public final int status;
        public final List<String> messages;

        public ApiError(int status, String message) {
            this(status, java.util.Collections.singletonList(message));
        }

        public ApiError(int status, List<String> messages) {
            super(String.join("\n", messages));
            this.status = status;
            this.messages = messages;
        }
    }

    /** HTTP status of a call that needs a logged-in customer, as the app reads it. */
    public static final int LOGIN_REQUIRED = 513;

    private final Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();
    // access token -> customer id ("" until a login binds it)
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    // customer id -> product id -> cart line
    private final Map<String, Map<String, Map<String, Object>>> carts = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, Map<String, Object>> shoots = new LinkedHashMap<>();
    private final Map<String, byte[]> shootImages = new LinkedHashMap<>();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    private final Map<String, List<String>> productCategories = new LinkedHashMap<>();
    private final List<Map<String, Object>> provinces = new ArrayList<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final Map<String, String> cmsPages = new LinkedHashMap<>();
    private final List<String> bannerImages = new ArrayList<>();
    private int nextId = 100;

    public ShopStore() {
        seed();
    }

    // ---------------------------------------------------------------- tokens and accounts

    public synchronized Map<String, Object> issueToken(Map<String, String> form) {
        for (String key : new String[]{"client_id", "client_secret", "username", "password"}) {
            if (form.getOrDefault(key, "").isEmpty()) {
                throw new ApiError(400, "Missing " + key);
            }
        }
        if (!"password".equals(form.get("grant_type"))) {
            throw new ApiError(400, "Unsupported grant_type");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, "");
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("access_token", token);
        session.put("expires_in", 3600);
        session.put("token_type", "Bearer");
        session.put("scope", null);
        session.put("refresh_token", null);
        return session;
    }

    /** Throws 401 unless the token was issued and is still valid. */
    public synchronized void checkToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            throw new ApiError(401, "The access token provided is invalid");
        }
    }

    /** Ends every issued token, as their expiry would. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** The customer that logged in with this token. */
    public synchronized String customerOf(String token) {
        checkToken(token);
        String customerId = tokens.get(token);
        if (customerId.isEmpty()) {
            throw new ApiError(LOGIN_REQUIRED, "Please login first");
        }
        return customerId;
    }

    public synchronized Map<String, Object> register(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        List<String> errors = new ArrayList<>();
        if (form.getOrDefault("firstname", "").trim().isEmpty()) errors.add("First name is required");
        if (form.getOrDefault("lastname", "").trim().isEmpty()) errors.add("Last name is required");
        if (email.isEmpty()) errors.add("Email is required");
        if (form.getOrDefault("password", "").length() < 6) errors.add("Password is too short");
        if (!form.getOrDefault("password", "").equals(form.get("confirmation"))) errors.add("Password confirmation does not match");
        if (findCustomerByEmail(email) != null) errors.add("This email is already registered");
        if (!errors.isEmpty()) {
            throw new ApiError(200, errors);
        }
        String id = newId();
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("entity_id", id);
        customer.put("firstname", form.get("firstname").trim());
        customer.put("lastname", form.get("lastname").trim());
        customer.put("email", email);
        customer.put("created_at", now());
        customer.put("updated_at", now());
        customer.put("is_active", "1");
        customers.put(id, customer);
        passwords.put(id, form.get("password"));
        return customer;
    }

    public synchronized Map<String, Object> login(String token, String email, String password) {
        checkToken(token);
        Map<String, Object> customer = findCustomerByEmail(email);
        if (customer == null || !passwords.get(customer.get("entity_id")).equals(password)) {
            throw new ApiError(200, "Invalid login or password.");
        }
        String id = (String) customer.get("entity_id");
        tokens.put(token, id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        result.put("sessId", token);
        return result;
    }

    public synchronized Map<String, Object> customer(String id) {
        Map<String, Object> customer = customers.get(id);
        if (customer == null) {
            throw new ApiError(LOGIN_REQUIRED, "Customer not found");
        }
        return customer;
    }

    public synchronized Map<String, Object> updateCustomer(String customerId, Map<String, String> form) {
        Map<String, Object> customer = customer(customerId);
        String email = form.getOrDefault("email", "").trim();
        Map<String, Object> owner = findCustomerByEmail(email);
        if (email.isEmpty() || (owner != null && owner != customer)) {
            throw new ApiError(200, "This email cannot be used");
        }
        if ("true".equals(form.get("change_password"))) {
            if (!passwords.get(customerId).equals(form.get("current_password"))) {
                throw new ApiError(200, "Invalid current password");
            }
            if (form.getOrDefault("password", "").length() < 6 || !form.get("password").equals(form.get("confirmation"))) {
                throw new ApiError(200, "Password confirmation does not match");
            }
            passwords.put(customerId, form.get("password"));
        }
        customer.put("firstname", form.getOrDefault("firstname", "").trim());
        customer.put("lastname", form.getOrDefault("lastname", "").trim());
        customer.put("email", email);
        customer.put("updated_at", now());
        return customer;
    }

    public synchronized String forgotPassword(String email) {
        if (findCustomerByEmail(email == null ? "" : email.trim()) == null) {
            throw new ApiError(200, "Email tidak terdaftar");
        }
        return "Reset link sent";
    }

    public synchronized void saveDeviceToken(String customerId, String deviceToken) {
        customer(customerId);
        deviceTokens.put(customerId, deviceToken == null ? "" : deviceToken);
    }

    public synchronized String deviceToken(String customerId) {
        return deviceTokens.get(customerId);
    }

    public synchronized String password(String email) {
        Map<String, Object> customer = findCustomerByEmail(email);
        return customer == null ? null : passwords.get(customer.get("entity_id"));
    }

    public synchronized Map<String, Object> findCustomerByEmail(String email) {
        for (Map<String, Object> customer : customers.values()) {
            if (((String) customer.get("email")).equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- addresses and regions

    public synchronized List<Map<String, Object>> addressesOf(String customerId) {
        customer(customerId);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> address : addresses.values()) {
            if (customerId.equals(address.get("customer_id"))) {
                result.add(address);
            }
        }
        return result;
    }

    public synchronized Map<String, Object> saveAddress(String customerId, String entityId, Map<String, String> form) {
        customer(customerId);
        List<String> errors = new ArrayList<>();
        for (String key : new String[]{"firstname", "lastname", "telephone", "address", "city", "region_id", "postcode"}) {
            if (form.getOrDefault(key, "").trim().isEmpty()) errors.add(key + " is required");
        }
        if (!errors.isEmpty()) {
            throw new ApiError(200, errors);
        }
        Map<String, Object> address;
        if (entityId == null) {
            address = new LinkedHashMap<>();
            address.put("entity_id", newId());
            address.put("customer_id", customerId);
            address.put("country_id", "ID");
            address.put("created_at", now());
            addresses.put((String) address.get("entity_id"), address);
        } else {
            address = ownedAddress(customerId, entityId);
        }
        address.put("firstname", form.get("firstname"));
        address.put("lastname", form.get("lastname"));
        address.put("telephone", form.get("telephone"));
        address.put("street", form.get("address"));
        address.put("city", form.get("city"));
        address.put("region_id", form.get("region_id"));
        address.put("region", form.get("region"));
        address.put("postcode", form.get("postcode"));
        address.put("updated_at", now());
        return address;
    }

    public synchronized void deleteAddress(String customerId, String entityId) {
        ownedAddress(customerId, entityId);
        addresses.remove(entityId);
    }

    private Map<String, Object> ownedAddress(String customerId, String entityId) {
        Map<String, Object> address = addresses.get(entityId);
        if (address == null || !customerId.equals(address.get("customer_id"))) {
            throw new ApiError(200, "Address not found");
        }
        return address;
    }

    public synchronized List<Map<String, Object>> provinces(String country) {
        return "ID".equals(country) ? provinces : new ArrayList<>();
    }

    public synchronized List<Map<String, Object>> cities(String provinceCode) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            if (city.get("kode_provinsi").equals(provinceCode)) {
                result.add(city);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- catalogue

    public synchronized List<Map<String, Object>> categories() {
        return categories;
    }

    public synchronized List<Map<String, Object>> productsIn(String categoryId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : productCategories.entrySet()) {
            if (entry.getValue().contains(categoryId)) {
                result.add(products.get(entry.getKey()));
            }
        }
        return result;
    }

    public synchronized List<Map<String, Object>> search(String query) {
        List<Map<String, Object>> result = new ArrayList<>();
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> product : products.values()) {
            if (!needle.isEmpty() && ((String) product.get("name")).toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(product);
            }
        }
        return result;
    }

    public synchronized Map<String, Object> product(String id) {
        Map<String, Object> product = products.get(id);
        if (product == null) {
            throw new ApiError(200, "Product not found");
        }
        return product;
    }

    // ---------------------------------------------------------------- cart and orders

    public synchronized void addToCart(String customerId, String productId, String qty, String tenor) {
        Map<String, Object> product = product(productId);
        int quantity = parseQuantity(qty);
        if (installmentOf(product, tenor) == null) {
            throw new ApiError(200, "Installment option not available");
        }
        Map<String, Map<String, Object>> cart = carts.computeIfAbsent(customerId, k -> new LinkedHashMap<>());
        Map<String, Object> line = cart.get(productId);
        if (line == null) {
            line = new LinkedHashMap<>();
            line.put("qty", 0);
            cart.put(productId, line);
        }
        line.put("qty", (Integer) line.get("qty") + quantity);
        line.put("tenor", tenor);
    }

    public synchronized void updateCart(String customerId, String productId, String qty) {
        cartLine(customerId, productId).put("qty", parseQuantity(qty));
    }

    public synchronized void removeFromCart(String customerId, String productId) {
        cartLine(customerId, productId);
        carts.get(customerId).remove(productId);
    }

    /** The customer's cart as the app reads it; image addresses start with imageBase. */
    public synchronized List<Map<String, Object>> cart(String customerId, String imageBase) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : carts.getOrDefault(customerId, new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> product = products.get(entry.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.getKey());
            item.put("name", product.get("name"));
            item.put("price", product.get("price"));
            item.put("image", imageBase + product.get("thumbnail"));
            item.put("qty", entry.getValue().get("qty"));
            List<Map<String, Object>> installment = new ArrayList<>();
            installment.add(option("Installment", installmentText(product, (String) entry.getValue().get("tenor"))));
            item.put("installment", installment);
            result.add(item);
        }
        return result;
    }

    /** Turns the cart into an order shipped and billed to the customer's address. */
    public synchronized Map<String, Object> placeOrder(String customerId, String addressId) {
        Map<String, Object> address = ownedAddress(customerId, addressId == null ? "" : addressId);
        Map<String, Map<String, Object>> cart = carts.getOrDefault(customerId, new LinkedHashMap<>());
        if (cart.isEmpty()) {
            throw new ApiError(200, "Your cart is empty");
        }
        String orderId = newId();
        List<Map<String, Object>> items = new ArrayList<>();
        double subtotal = 0;
        for (Map.Entry<String, Map<String, Object>> entry : cart.entrySet()) {
            Map<String, Object> product = products.get(entry.getKey());
            int qty = (Integer) entry.getValue().get("qty");
            double rowTotal = Double.parseDouble((String) product.get("price")) * qty;
            subtotal += rowTotal;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_id", newId());
            item.put("order_id", orderId);
            item.put("product_id", entry.getKey());
            item.put("name", product.get("name"));
            item.put("sku", product.get("sku"));
            item.put("price", product.get("price"));
            item.put("qty_ordered", qty + ".0000");
            item.put("row_total", String.valueOf(rowTotal));
            Map<String, Object> buyRequest = new LinkedHashMap<>();
            buyRequest.put("qty", String.valueOf(qty));
            List<Map<String, Object>> additional = new ArrayList<>();
            additional.add(option("Installment", installmentText(product, (String) entry.getValue().get("tenor"))));
            Map<String, Object> options = new LinkedHashMap<>();
            options.put("info_buyRequest", buyRequest);
            options.put("additional_options", additional);
            item.put("product_options", options);
            items.add(item);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("entity_id", orderId);
        order.put("increment_id", "1000" + orderId);
        order.put("customer_id", customerId);
        order.put("state", "new");
        order.put("status", "pending");
        order.put("subtotal", String.valueOf(subtotal));
        order.put("grand_total", String.valueOf(subtotal));
        order.put("created_at", now());
        order.put("items", items);
        Map<String, Object> orderAddress = new LinkedHashMap<>(address);
        orderAddress.put("parent_id", orderId);
        orderAddress.put("address_type", "shipping");
        orderAddress.put("email", customer(customerId).get("email"));
        order.put("address", orderAddress);
        orders.add(0, order);
        cart.clear();
        return order;
    }

    /** The customer's orders, newest first, one page at a time. */
    public synchronized List<Map<String, Object>> ordersOf(String customerId, int limit, int page) {
        customer(customerId);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (customerId.equals(order.get("customer_id"))) {
                Map<String, Object> summary = new LinkedHashMap<>(order);
                summary.remove("items");
                summary.remove("address");
                mine.add(summary);
            }
        }
        int from = Math.max(0, (page - 1) * limit);
        return mine.subList(Math.min(from, mine.size()), Math.min(from + limit, mine.size()));
    }

    public synchronized Map<String, Object> order(String customerId, String incrementId) {
        for (Map<String, Object> order : orders) {
            if (order.get("increment_id").equals(incrementId) && order.get("customer_id").equals(customerId)) {
                return order;
            }
        }
        throw new ApiError(200, "Order not found");
    }

    // ---------------------------------------------------------------- shoots

    public synchronized Map<String, Object> createShoot(Map<String, String> form, String imageName, byte[] image) {
        String customerId = form.get("customer_id");
        customer(customerId == null ? "" : customerId);
        if (form.getOrDefault("name", "").trim().isEmpty() || image == null) {
            throw new ApiError(200, "Name and image are required");
        }
        Map<String, Object> shoot = new LinkedHashMap<>();
        shoot.put("id", newId());
        shoot.put("customer_id", customerId);
        shoot.put("name", form.get("name"));
        shoot.put("description", form.getOrDefault("description", ""));
        shoot.put("qty", form.getOrDefault("qty", "1"));
        shoot.put("category_id", form.getOrDefault("category_id", ""));
        shoot.put("images", imageName);
        shoot.put("status", "pending");
        shoot.put("down_payment", "0");
        shoot.put("comment", "");
        shoot.put("installment", "");
        shoot.put("installment_select", new ArrayList<Map<String, Object>>());
        shoot.put("created_date", now());
        shoot.put("modified_date", now());
        shoots.put((String) shoot.get("id"), shoot);
        shootImages.put(imageName, image);
        return shoot;
    }

    public synchronized List<Map<String, Object>> shootsOf(String customerId) {
        customer(customerId);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> shoot : shoots.values()) {
            if (customerId.equals(shoot.get("customer_id"))) {
                result.add(0, shoot);
            }
        }
        return result;
    }

    public synchronized Map<String, Object> shoot(String id) {
        Map<String, Object> shoot = shoots.get(id);
        if (shoot == null) {
            throw new ApiError(200, "Shoot not found");
        }
        return shoot;
    }

    /**
     * The shop's offer on a shoot: its down payment and installment options (tenor, monthly
     * amount pairs), after which the shoot waits for the user's choice.
     */
    public synchronized void offerInstallments(String shootId, String downPayment, String comment, String... tenorAndMonthly) {
        Map<String, Object> shoot = shoot(shootId);
        List<Map<String, Object>> select = new ArrayList<>();
        for (int i = 0; i + 1 < tenorAndMonthly.length; i += 2) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("order_id", String.valueOf(i / 2 + 1));
            option.put("tenor", tenorAndMonthly[i]);
            option.put("monthly_installment", tenorAndMonthly[i + 1]);
            select.add(option);
        }
        shoot.put("installment_select", select);
        shoot.put("down_payment", downPayment);
        shoot.put("comment", comment);
        shoot.put("status", "waiting_user");
        shoot.put("modified_date", now());
    }

    /** The user's choice, sent as "tenor-monthly"; the shoot keeps the tenor and is approved. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> chooseInstallment(String customerId, String shootId, String choice) {
        Map<String, Object> shoot = shoot(shootId == null ? "" : shootId);
        if (!customerId.equals(shoot.get("customer_id")) || !"waiting_user".equals(shoot.get("status"))) {
            throw new ApiError(200, "This shoot is not waiting for an installment choice");
        }
        String tenor = choice == null ? "" : choice.split("-")[0];
        for (Map<String, Object> option : (List<Map<String, Object>>) shoot.get("installment_select")) {
            if (option.get("tenor").equals(tenor)) {
                shoot.put("installment", tenor);
                shoot.put("status", "approve");
                shoot.put("modified_date", now());
                return shoot;
            }
        }
        throw new ApiError(200, "Installment option not available");
    }

    public synchronized byte[] shootImage(String name) {
        return shootImages.get(name);
    }

    // ---------------------------------------------------------------- CMS

    public synchronized String cmsPage(String id) {
        String page = cmsPages.get(id);
        if (page == null) {
            throw new ApiError(200, "Halaman tidak ditemukan");
        }
        return page;
    }

    /** The banner images of the home page, each under imageBase. */
    public synchronized List<String> bannerImages(String imageBase) {
        List<String> result = new ArrayList<>();
        for (String image : bannerImages) {
            result.add(imageBase + image);
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> cartLine(String customerId, String productId) {
        Map<String, Object> line = carts.getOrDefault(customerId, new LinkedHashMap<>()).get(productId);
        if (line == null) {
            throw new ApiError(200, "Item is not in your cart");
        }
        return line;
    }

    private static int parseQuantity(String qty) {
        try {
            int quantity = Integer.parseInt(qty == null ? "" : qty.trim());
            if (quantity > 0) {
                return quantity;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new ApiError(200, "Invalid quantity");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> installmentOf(Map<String, Object> product, String tenor) {
        for (Map<String, Object> installment : (List<Map<String, Object>>) product.get("installment")) {
            if (installment.get("tenor").equals(tenor)) {
                return installment;
            }
        }
        return null;
    }

    private static String installmentText(Map<String, Object> product, String tenor) {
        Map<String, Object> installment = installmentOf(product, tenor);
        return String.format("%s bulan - <b>Rp %s</b>/bulan", tenor, installment.get("monthly_installment"));
    }

    private static Map<String, Object> option(String label, String value) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("label", label);
        option.put("value", value);
        return option;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        String[][] tree = {
                {"3", "Gadget", "21:Handphone:handphone", "22:Elektronik:elektronik"},
                {"4", "Rumah", "23:Furniture:furniture", "24:Hobi:hobby"},
                {"5", "Gaya Hidup", "25:Fashion:fashion", "26:Mobil dan Motor:mobil-dan-motor"},
        };
        for (String[] top : tree) {
            Map<String, Object> category = category(top[0], top[1], top[1].toLowerCase(Locale.ROOT).replace(' ', '-'), "2");
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 2; i < top.length; i++) {
                String[] child = top[i].split(":");
                Map<String, Object> childCategory = category(child[0], child[1], child[2], "3");
                childCategory.put("parent_id", top[0]);
                children.add(childCategory);
            }
            category.put("children_count", String.valueOf(children.size()));
            category.put("child", children);
            categories.add(category);
        }

        // id, name, price, down payment, categories ("11" is the on-sale list of the home page)
        Object[][] catalogue = {
                {"501", "Smartphone Galaksi A5", 3000000, 300000, "21,11"},
                {"502", "Smartphone Nusantara X", 2400000, 240000, "21"},
                {"503", "Televisi LED 32 inci", 2700000, 270000, "22,11"},
                {"504", "Kulkas Dua Pintu", 4200000, 420000, "22"},
                {"505", "Sofa Minimalis", 3600000, 360000, "23,11"},
                {"506", "Gitar Akustik", 1200000, 120000, "24"},
                {"507", "Jaket Kulit", 900000, 90000, "25"},
                {"508", "Helm Touring", 1500000, 150000, "26,11"},
        };
        for (Object[] row : catalogue) {
            String id = (String) row[0];
            int price = (Integer) row[2];
            int downPayment = (Integer) row[3];
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("entity_id", id);
            product.put("sku", "SYD-" + id);
            product.put("name", row[1]);
            product.put("price", String.valueOf(price));
            product.put("down_payment", String.valueOf(downPayment));
            product.put("description", "<p>" + row[1] + ", bisa dicicil tanpa kartu kredit.</p>");
            product.put("short_description", row[1]);
            product.put("image", "/p/" + id + "/image.png");
            product.put("small_image", "/p/" + id + "/small.png");
            product.put("thumbnail", "/p/" + id + "/thumbnail.png");
            product.put("is_salable", "1");
            product.put("status", "1");
            List<Map<String, Object>> installments = new ArrayList<>();
            for (int tenor : new int[]{6, 12}) {
                Map<String, Object> installment = new LinkedHashMap<>();
                installment.put("tenor", String.valueOf(tenor));
                installment.put("monthly_installment", String.valueOf((price - downPayment) / tenor));
                installments.add(installment);
            }
            product.put("installment", installments);
            products.put(id, product);
            List<String> in = new ArrayList<>();
            for (String categoryId : ((String) row[4]).split(",")) {
                in.add(categoryId);
            }
            productCategories.put(id, in);
        }

        String[][] regions = {
                {"JB", "501", "Jawa Barat", "Bandung", "Bekasi", "Bogor"},
                {"JT", "502", "Jawa Tengah", "Semarang", "Solo"},
                {"JK", "503", "DKI Jakarta", "Jakarta Pusat", "Jakarta Selatan"},
        };
        for (String[] region : regions) {
            Map<String, Object> province = new LinkedHashMap<>();
            province.put("code", region[0]);
            province.put("region_id", region[1]);
            province.put("default_name", region[2]);
            provinces.add(province);
            for (int i = 3; i < region.length; i++) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("id", region[0] + i);
                city.put("kode_provinsi", region[0]);
                city.put("nama_region", region[i]);
                cities.add(city);
            }
        }

        cmsPages.put("tentang-kami", "<h1>Tentang Kami</h1><p>Wujudkan barang impian Anda dengan cicilan.</p>");
        cmsPages.put("faq", "<h1>FAQ</h1><p>Bagaimana cara mengajukan mimpi? Foto barangnya, lalu unggah.</p>");
        cmsPages.put("syarat-dan-ketentuan", "<h1>Syarat dan Ketentuan</h1><p>Cicilan berlaku setelah survei disetujui.</p>");
        bannerImages.add("/banner/1.png");
        bannerImages.add("/banner/2.png");
        bannerImages.add("/banner/3.png");
    }

    private static Map<String, Object> category(String id, String name, String urlKey, String level) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("entity_id", id);
        category.put("parent_id", "2");
        category.put("level", level);
        category.put("is_active", "1");
        category.put("name", name);
        category.put("url_key", urlKey);
        return category;
    }
}
