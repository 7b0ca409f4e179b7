/*
 * Client-side container type service that builds code lists from container types fetched through
 * the injected DAO. Category codes are the DAO result mapped to their codes. Parent codes are a
 * fixed pair, and child codes are the category codes minus the parent codes. Descriptions are
 * looked up across all container types. The ContainerTypeSource methods throw
 * NotImplementedException, so only the ContainerTypeService methods work on this class.
 */
package cpdt.client.mailing.containertype.service.impl;

import cpdt.client.mailing.containertype.dao.ContainerTypeDao;
import cpdt.client.mailing.containertype.service.ContainerTypeService;
import cpdt.domain.common.ContainerType;
import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.ContainerTypeSource;
import cpdt.domain.common.ProductCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContainerTypeServiceImpl implements ContainerTypeService, ContainerTypeSource {
    private final Logger logger = LoggerFactory.getLogger(ContainerTypeServiceImpl.class);
    private ContainerTypeDao containerTypeDao;

    @Override
    public ContainerType getContainerType(ContainerTypeCode containerTypeCode,
            Locale locale) {
        throw new NotImplementedException("Not Implemented side");
    }

    @Override
    public Collection<ContainerType> getContainerTypes(ProductCategory category) {
        throw new NotImplementedException("Not Implemented on client side");
    }

    @Override
    public Collection<ContainerType> getContainerTypes(
            ProductCategory category, Locale locale) {
        throw new NotImplementedException("Not Implemented side");
    }

	@Override
	public Collection<ContainerTypeCode> getContainerTypeCodes(ProductCategory pc) {
		// A new list is built on each call, keeping the DAO's order and any duplicates; an empty
		// DAO result gives an empty list.
		Collection<ContainerTypeCode> codes = new ArrayList<ContainerTypeCode>();

		Collection<ContainerType> containerTypes = containerTypeDao.getAll(pc);
		for (ContainerType containerType : containerTypes) {
			codes.add(containerType.getCode());
		}

		return codes;
	}

	@Override
	public Collection<ContainerTypeCode> getParentTypeCodes(ProductCategory pc) {
		// pc is not consulted, so every category gets the same two parent codes, MONO then SKID.
		List<ContainerTypeCode> codes = new ArrayList<ContainerTypeCode>();

		codes.add(ContainerTypeCode.MONO);
		codes.add(ContainerTypeCode.SKID);

		return codes;
	}

	@Override
	public Collection<ContainerTypeCode> getChildTypeCodes(ProductCategory pc) {
		Collection<ContainerTypeCode> allCodes = getContainerTypeCodes(pc);
		Collection<ContainerTypeCode> childCodes = new ArrayList<ContainerTypeCode>();

		Collection<ContainerTypeCode> parentCodes = getParentTypeCodes(pc);
		// Keeps the category codes that are not parent codes, in DAO order; for example, codes
		// [MONO, A, SKID, B] give [A, B].
		for (ContainerTypeCode code: allCodes) {
			if (!parentCodes.contains(code)) {
				childCodes.add(code);
			}
		}

		return childCodes;
	}

	public void setContainerTypeDao(ContainerTypeDao containerTypeDao) {
		this.containerTypeDao = containerTypeDao;
	}

	@Override
	public String getDecription(ContainerTypeCode code) {
		// Searches all container types rather than one category and returns the first matching
		// description; with no match, the code's own toString text is returned.
		Collection<ContainerType> containers = containerTypeDao.getAll();
		for(ContainerType container: containers) {
			if(container.getCode().equals(code)) {
				return container.getDescription();
			}
		}
		return code.toString();
	}
}
