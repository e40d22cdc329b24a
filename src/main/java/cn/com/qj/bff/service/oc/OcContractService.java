package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 合同
 *
 */
@Repository
public class OcContractService extends SupperFacade {
}
