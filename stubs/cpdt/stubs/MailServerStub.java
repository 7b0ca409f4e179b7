/*
 * Serves each HTTP request by matching its path against regex routes in the order they were added
 * and calling the handler of the first route whose method also matches; a path that a route
 * matches under another method answers 405. Handlers get the path groups, the body and the decoded
 * query, and throw Failure to choose an error status. handle is synchronized, so the in-memory
 * maps and the nextId counter, which names both new induction sets (IS-n) and recon sets (RS-n),
 * change one request at a time. A String answer is sent as text, any other object as XML from
 * JavaXMLMapper, and an empty successful answer as 204 with no body. The data file is read once in
 * the constructor; its deliveryrequest and inductionset rows are copied into the mutable maps, the
 * latter as deposited sets without partner discount, while rows of other kinds are searched again
 * on each call.
 */
package cpdt.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cpdt.domain.common.ContainerType;
import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.Item;
import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.Message;
import cpdt.domain.dr.DeliveryRequestStatus;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.product.MailingProductQualifier;
import cpdt.domain.mapper.JavaXMLMapper;
import cpdt.domain.pricing.PriceRecommendation;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;
import cpdt.domain.recon.ReconciliationSetId;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * STAND-IN for the remote mail server, for tries and tests. It answers the paths of the
 * *RemoteService interfaces on the JDK's HTTP server, computing each answer from its data file
 * (one record a line, fields split by '|', the first naming the kind) and from what it was sent
 * since it started, which it keeps in memory. Unknown ids answer 404, conflicts 409.
 *
 * Start: MailServerStub PORT DATAFILE
 */
public class MailServerStub {
	private static final String MAIL_XML = "application/vnd.cpc.mail-v1+xml";
	private static final String MAIL_TEXT = "application/vnd.cpc.mail-v1+text";

	/** Fields of a deliveryrequest record. */
	public static final int WORKGROUP = 1, CUSTOMER = 3, STATUS = 4, TARGET_AREA = 5, TEXT_EN = 6, TEXT_FR = 7;
	/** Fields of an induction set: kind (preview, quote, deposited), customer, request, partner discount. */
	private static final int KIND = 0, SET_CUSTOMER = 1, SET_DR = 2, DISCOUNT = 3;

	private final JavaXMLMapper mapper = new JavaXMLMapper();
	private final List<String[]> records;
	private final HttpServer server;
	private final List<Route> routes = new ArrayList<>();
	private int nextId = 1;

	/** Delivery requests by id, as changed by the calls: the fields of their deliveryrequest records. */
	public final Map<String, String[]> requests = new HashMap<>();
	private final Set<String> appliedRecommendations = new HashSet<>();
	private final Map<String, Map<String, DrTemplate>> templates = new HashMap<>();
	/** Induction sets by id: kind (preview, quote, deposited), customer, request, partner discount. */
	public final Map<String, String[]> inductionSets = new LinkedHashMap<>();
	private final Map<String, ReconSet> reconSets = new HashMap<>();
	private final Set<String> reconciled = new HashSet<>();

	private static class ReconSet {
		boolean ended;
		List<String> inductionSets = new ArrayList<>();
	}

	private interface Handler {
		Object answer(Matcher path, String body, Map<String, String> query);
	}

	private record Route(String method, Pattern path, Handler handler) {
	}

	private static class Failure extends RuntimeException {
		final int status;

		Failure(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	public static void main(String[] args) throws IOException {
		MailServerStub stub = new MailServerStub(Integer.parseInt(args[0]), Path.of(args[1]));
		stub.start();
		System.out.println("Mail server stand-in listening on http://localhost:" + stub.getPort());
	}

	public MailServerStub(int port, Path dataFile) throws IOException {
		try (Stream<String> lines = Files.lines(dataFile, StandardCharsets.UTF_8)) {
			records = lines.filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.split("\\|", -1)).collect(Collectors.toList());
		}
		rows("deliveryrequest").forEach(r -> requests.put(r[2], r.clone()));
		rows("inductionset").forEach(r -> inductionSets.put(r[1], new String[] {"deposited", r[2], r[3], "false"}));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		routes();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void routes() {
		// container and induction types, product qualifiers
		route("GET", "/containertype", (p, b, q) -> types("containertype", null));
		route("GET", "/containertype/([^/]+)", (p, b, q) -> types("containertype", p.group(1)));
		route("GET", "/mailinginductiontype", (p, b, q) -> types("inductiontype", null));
		route("GET", "/mailinginductiontype/([^/]+)", (p, b, q) -> types("inductiontype", p.group(1)));
		route("GET", "/mailingproduct/([^/]+)", (p, b, q) -> rows("qualifier").filter(r -> r[1].equals(p.group(1)))
				.map(r -> new MailingProductQualifier(r[2])).findFirst().orElseThrow(() -> notFound("article", p.group(1))));

		// pricing
		String pricing = "/([^/]+)/([^/]+)/([^/]+)/dr/([^/]+)/pricerecommendation";
		route("GET", pricing, (p, b, q) -> recommendation(p.group(2), p.group(4)));
		route("PUT", pricing, (p, b, q) -> {
			request(p.group(2), p.group(4))[STATUS] = DeliveryRequestStatus.PRICED.name();
			appliedRecommendations.add(p.group(4));
			return null;
		});

		// delivery request templates, kept per workgroup
		route("GET", "/([^/]+)/drtemplate/?", (p, b, q) -> items(templates(p.group(1)).keySet().stream()));
		route("GET", "/([^/]+)/drtemplate/([^/]+)", (p, b, q) -> template(p.group(1), p.group(2)));
		route("POST", "/([^/]+)/drtemplate/([^/]+)", (p, b, q) -> {
			DrTemplate template = (DrTemplate) mapper.getObject(b);
			if (templates(p.group(1)).values().stream().anyMatch(t -> t.getName().equals(template.getName()))) {
				throw new Failure(409, "A template named " + template.getName() + " exists");
			}
			templates(p.group(1)).put(p.group(2), template);
			return null;
		});
		route("DELETE", "/([^/]+)/drtemplate/([^/]+)", (p, b, q) -> {
			template(p.group(1), p.group(2));
			templates(p.group(1)).remove(p.group(2));
			return null;
		});
		route("GET", "/([^/]+)/drtemplatequery", (p, b, q) -> {
			// As SQL LIKE: % matches any text, everything else itself.
			String like = Stream.of(q.getOrDefault("searchQuery", "").split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
			return items(templates(p.group(1)).entrySet().stream().filter(e -> e.getValue().getName().matches(like)).map(Map.Entry::getKey));
		});
		route("PUT", "/([^/]+)/([^/]+)/templateDrId/([^/]+)/newDrId/([^/]+)/copyTargetArea", (p, b, q) -> {
			DrTemplate template = template(p.group(2), p.group(3));
			request(p.group(2), p.group(4))[TARGET_AREA] = template.getDeliveryRequest().getTargetArea();
			return null;
		});

		// delivery request status and distribution report
		route("GET", "/([^/]+)/deliveryrequest/([^/]+)/status", (p, b, q) -> DeliveryRequestStatus.valueOf(request(p.group(1), p.group(2))[STATUS]));
		route("GET", "/([^/]+)/deliveryrequest/([^/]+)/detailed/(true|false)/distreportartifact", (p, b, q) -> {
			request(p.group(1), p.group(2));
			StringBuilder xml = new StringBuilder("<distributionReport drId=\"" + esc(p.group(2)) + "\">");
			rows("planline").filter(r -> r[1].equals(p.group(2)) && Boolean.parseBoolean(p.group(3))).forEach(r -> xml.append("<line><container>")
					.append(esc(r[2])).append("</container><destination>").append(esc(r[3])).append("</destination><pieces>")
					.append(esc(r[4])).append("</pieces></line>"));
			return xml.append("</distributionReport>").toString();
		});

		// induction sets: preview and quote sets made on request, deposited ones from the data
		route("POST", "/([^/]+)/deliveryrequest/([^/]+)/previewinductionset", (p, b, q) -> newInductionSet("preview", p.group(1), p.group(2), false));
		route("POST", "/([^/]+)/deliveryrequest/([^/]+)/quoteinductionset/(true|false)",
				(p, b, q) -> newInductionSet("quote", p.group(1), p.group(2), Boolean.parseBoolean(p.group(3))));
		route("DELETE", "/([^/]+)/previewinductionset/([^/]+)", (p, b, q) -> {
			inductionSet(p.group(1), p.group(2), "preview");
			inductionSets.remove(p.group(2));
			return null;
		});
		route("GET", "/([^/]+)/inductionset/([^/]+)/previewsource", (p, b, q) -> source("previewSource", p.group(1), p.group(2), null));
		route("GET", "/([^/]+)/inductionset/([^/]+)/reprintartifact", (p, b, q) -> source("reprintArtifact", p.group(1), p.group(2), "deposited"));
		route("GET", "/([^/]+)/([^/]+)/inductionset/([^/]+)/copy/(\\d+)/depositsom", (p, b, q) -> {
			if (!inductionSet(p.group(2), p.group(3), null)[SET_CUSTOMER].equals(p.group(1))) {
				throw notFound("induction set of customer " + p.group(1), p.group(3));
			}
			return source("depositSom", p.group(2), p.group(3), null).replaceFirst(">", " copy=\"" + p.group(4) + "\">");
		});

		// reconciliation
		route("POST", "/([^/]+)/([^/]+)/reconset", (p, b, q) -> {
			String id = "RS-" + nextId++;
			reconSets.put(id, new ReconSet());
			return new ReconciliationSetId(id);
		});
		route("DELETE", "/([^/]+)/reconset/([^/]+)", (p, b, q) -> {
			openReconSet(p.group(2)).ended = true;
			return null;
		});
		route("PUT", "/([^/]+)/reconset/([^/]+)/customers", (p, b, q) -> {
			Set<String> customers = strings(b);
			return load(p.group(1), p.group(2), set -> customers.contains(set[SET_CUSTOMER]));
		});
		route("PUT", "/([^/]+)/reconset/([^/]+)/deliveryrequest/([^/]+)", (p, b, q) -> {
			Set<String> drIds = strings(b);
			return load(p.group(1), p.group(2), set -> drIds.contains(set[SET_DR]));
		});
		route("GET", "/([^/]+)/reconset/([^/]+)/headers", (p, b, q) -> openReconSet(p.group(2)).inductionSets.stream()
				.map(id -> header(p.group(1), id)).collect(Collectors.toList()));
		route("GET", "/([^/]+)/inductionset/([^/]+)/header", (p, b, q) -> header(p.group(1), p.group(2)));
		route("POST", "/([^/]+)/([^/]+)/reconset/([^/]+)/reconcile", (p, b, q) -> {
			ReconSet reconSet = openReconSet(p.group(3));
			int count = 0;
			for (Object header : (List<?>) mapper.getObject(b)) {
				String id = ((InductionSetHeader) header).getInductionSetId().toString();
				if (reconSet.inductionSets.contains(id) && reconciled.add(id)) {
					count++;
				}
			}
			return count;
		});
	}

	private void route(String method, String path, Handler handler) {
		routes.add(new Route(method, Pattern.compile(path), handler));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		String type = MAIL_XML;
		String answer;
		try {
			Object result = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body,
					query(exchange.getRequestURI().getRawQuery()));
			if (result instanceof String) {
				type = MAIL_TEXT;
			}
			answer = result == null || result instanceof String ? (String) result : mapper.getXML(result);
		} catch (Failure f) {
			status = f.status;
			type = "text/plain";
			answer = f.getMessage();
		}
		byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		if (bytes.length == 0) {
			exchange.sendResponseHeaders(status == 200 ? 204 : status, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
		}
		exchange.close();
	}

	private Object dispatch(String method, String path, String body, Map<String, String> query) {
		boolean pathKnown = false;
		for (Route route : routes) {
			Matcher matcher = route.path().matcher(path);
			if (matcher.matches()) {
				pathKnown = true;
				if (route.method().equals(method)) {
					return route.handler().answer(matcher, body, query);
				}
			}
		}
		throw pathKnown ? new Failure(405, method + " " + path) : notFound("path", path);
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private Stream<String[]> rows(String kind) {
		return records.stream().filter(r -> r[0].equals(kind));
	}

	private static Failure notFound(String what, String id) {
		return new Failure(404, "No " + what + " " + id);
	}

	private static String esc(String text) {
		return StringEscapeUtils.escapeXml(text);
	}

	private List<Object> types(String kind, String category) {
		return rows(kind).filter(r -> category == null || r[1].equals(category))
				.map(r -> kind.equals("containertype") ? new ContainerType(new ContainerTypeCode(r[2]), r[3])
						: new MailingInductionType(new MailingInductionTypeCode(r[2]), r[3]))
				.collect(Collectors.toList());
	}

	private String[] request(String workgroup, String drId) {
		String[] request = requests.get(drId);
		if (request == null || !request[WORKGROUP].equals(workgroup)) {
			throw notFound("delivery request", drId);
		}
		return request;
	}

	private PriceRecommendation recommendation(String workgroup, String drId) {
		request(workgroup, drId);
		String[] r = rows("recommendation").filter(row -> row[1].equals(drId)).findFirst()
				.orElseThrow(() -> notFound("price recommendation for", drId));
		List<Message> messages = r[3].isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(new Message(r[3], r[4])));
		return new PriceRecommendation(r[2], appliedRecommendations.contains(drId), messages);
	}

	private Map<String, DrTemplate> templates(String workgroup) {
		return templates.computeIfAbsent(workgroup, w -> new LinkedHashMap<>());
	}

	private DrTemplate template(String workgroup, String id) {
		DrTemplate template = templates(workgroup).get(id);
		if (template == null) {
			throw notFound("template", id);
		}
		return template;
	}

	private static List<Item> items(Stream<String> ids) {
		return ids.map(Item::new).collect(Collectors.toList());
	}

	private InductionSetId newInductionSet(String kind, String workgroup, String drId, boolean partnerDiscount) {
		String id = "IS-" + nextId++;
		inductionSets.put(id, new String[] {kind, request(workgroup, drId)[CUSTOMER], drId, String.valueOf(partnerDiscount)});
		return new InductionSetId(id);
	}

	/**
	 * An induction set of a request in the workgroup, of the given kind unless that is null.
	 */
	private String[] inductionSet(String workgroup, String id, String kind) {
		String[] set = inductionSets.get(id);
		if (set == null || (kind != null && !kind.equals(set[KIND]))) {
			throw notFound("induction set", id);
		}
		request(workgroup, set[SET_DR]);
		return set;
	}

	/**
	 * The XML of an induction set's request: its texts in each language, and for a quote with the
	 * partner discount, a line saying so.
	 */
	private String source(String root, String workgroup, String id, String kind) {
		String[] set = inductionSet(workgroup, id, kind);
		String[] dr = requests.get(set[SET_DR]);
		return "<" + root + " inductionSetId=\"" + esc(id) + "\" drId=\"" + esc(set[SET_DR]) + "\">\n<text lang=\"en\">"
				+ esc(dr[TEXT_EN]) + "</text>\n<text lang=\"fr\">" + esc(dr[TEXT_FR]) + "</text>\n"
				+ (Boolean.parseBoolean(set[DISCOUNT]) ? "<discount>Partner discount applied</discount>\n" : "") + "</" + root + ">";
	}

	private ReconSet openReconSet(String id) {
		ReconSet reconSet = reconSets.get(id);
		if (reconSet == null || reconSet.ended) {
			throw new Failure(409, "Recon set " + id + " is not open");
		}
		return reconSet;
	}

	private Set<String> strings(String xmlList) {
		return ((List<?>) mapper.getObject(xmlList)).stream().map(String::valueOf).collect(Collectors.toSet());
	}

	/**
	 * Fills the recon set with the deposited induction sets of the workgroup that the filter keeps.
	 */
	private Object load(String workgroup, String reconSetId, java.util.function.Predicate<String[]> filter) {
		ReconSet reconSet = openReconSet(reconSetId);
		reconSet.inductionSets = inductionSets.entrySet().stream()
				.filter(e -> e.getValue()[KIND].equals("deposited") && requests.get(e.getValue()[SET_DR])[WORKGROUP].equals(workgroup)
						&& filter.test(e.getValue()))
				.map(Map.Entry::getKey).collect(Collectors.toList());
		return null;
	}

	private InductionSetHeader header(String workgroup, String id) {
		String[] set = inductionSet(workgroup, id, "deposited");
		return new InductionSetHeader(new InductionSetId(id), new DeliveryRequestId(set[SET_DR]));
	}
}
