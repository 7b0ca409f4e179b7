package cpdt.example;

import cpdt.client.mailing.containertype.service.ContainerTypeService;
import cpdt.client.mailing.pricing.service.PriceRecommendationClientService;
import cpdt.client.state.ClientState;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.WorkgroupId;

import java.util.Locale;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example: loads the mailing context, logs in as customer CUST1 of workgroup WG1 and asks the mail
 * server (mail.server.url, by default http://localhost:8089) for the container types of category AA
 * and the price recommendation of request DR1.
 */
public class MailingExample {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("mailing-context.xml")) {
			ClientState clientState = context.getBean(ClientState.class);
			clientState.setWorkgroup(new WorkgroupId("WG1"));
			clientState.setMoboCustomer(new CustomerId("CUST1"));
			clientState.setActiveCustomer(new CustomerId("CUST1"));
			clientState.setClientRegistrationId("REG1");
			clientState.setLocale(Locale.ENGLISH);

			ContainerTypeService containerTypes = context.getBean(ContainerTypeService.class);
			ProductCategory aa = new ProductCategory("AA");
			System.out.println("Container types of AA: " + containerTypes.getContainerTypeCodes(aa));
			System.out.println("Child container types of AA: " + containerTypes.getChildTypeCodes(aa));
			PriceRecommendationClientService pricing = context.getBean(PriceRecommendationClientService.class);
			System.out.println("Recommended price of DR1: " + pricing.getRecommendation(new DeliveryRequestId("DR1")).getPrice());
		}
	}
}
