/*
 * Exercises all nine HTTP routes end to end, plus the privilege group repository, against a real
 * database. The class-level @Sql runs users.sql before each test method, so every test starts from
 * the same seeded rows. Requests go out through post; results are checked in the JSON envelope
 * with jsonPath, or directly in the tables with row. Several tests first change data, then check
 * that a query route sees the change.
 */
package com.ai.bss;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ai.bss.user.model.PrivilegeGroup;
import com.ai.bss.user.repository.PrivilegeGroupRepository;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Each route through HTTP, against the MariaDB that scripts/start-db.sh starts. users.sql holds two
 * organisations (ORG2 inactive), four employees, two roles and three operator-role grants.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Sql("/users.sql")
class UserApplicationTests {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private PrivilegeGroupRepository privilegeGroupRepository;

    /**
     * Sends body as a JSON POST to path; the returned ResultActions lets each caller chain its own
     * expectations.
     */
    private ResultActions post(String path, String body) throws Exception {
        return mockMvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Reads exactly one row as a column-to-value map; queryForMap throws, failing the test, if the
     * query finds no row or several rows.
     */
    private Map<String, Object> row(String sql) {
        return jdbcTemplate.queryForMap(sql);
    }

    @Test
    void createWorkEmployeeAddsActiveEmployeeAndOperator() throws Exception {
        // The body leaves out id and status, which the test expects the server to fill in.
        post("/employee/createWorkEmployee", "{\"data\":{\"name\":\"Zhao Liu\",\"code\":\"E15\",\"organizeCode\":\"ORG1\","
                + "\"mainJobPosition\":\"rescuer\",\"birthday\":\"1995-03-02\"}}").andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> employee = row("SELECT ID, DATA_STATUS, BIRTHDAY FROM user_employee WHERE CODE = 'E15'");
        // Creating an employee must also create its operator, linked by STAFF_ID to the new
        // employee's id and marked not admin ("N").
        Map<String, Object> operator = row("SELECT STAFF_ID, IS_ADMIN, NAME FROM user_operator WHERE CODE = 'E15'");
        assertEquals("1", employee.get("DATA_STATUS"));
        assertEquals(employee.get("ID"), operator.get("STAFF_ID"));
        assertEquals("N", operator.get("IS_ADMIN"));
        assertEquals("Zhao Liu", operator.get("NAME"));
        // The new employee joins the two seeded rescuers in the job-position query, which shows
        // the JPA write is visible to the SQL read path.
        post("/user/queryRescuer", "{\"data\":{\"mainJobPosition\":\"rescuer\"}}")
                .andExpect(jsonPath("$.data[*].code", containsInAnyOrder("E11", "E13", "E15")));
    }

    @Test
    void queryEmployeeMatchesEveryGivenField() throws Exception {
        // A single field is enough to match, and the birthday comes back as an ISO date string.
        post("/employee/queryEmployee", "{\"data\":{\"mainWirelessCall\":\"1002\"}}")
                .andExpect(jsonPath("$.data.id").value(12))
                .andExpect(jsonPath("$.data.birthday").value("1985-01-01"));
        // Every given field must match. E12 exists but under another name, so the call succeeds
        // with empty data.
        post("/employee/queryEmployee", "{\"data\":{\"code\":\"E12\",\"name\":\"Li Lei\"}}")
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void modifyEmployeeChangesOnlyGivenFields() throws Exception {
        // Only mainJobPosition is sent; the checks below show that name and status keep their
        // stored values.
        post("/employee/modifyEmployee", "{\"data\":{\"id\":12,\"mainJobPosition\":\"rescuer\"}}")
                .andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> employee = row("SELECT NAME, MAIN_JOB_POSITION, DATA_STATUS FROM user_employee WHERE ID = 12");
        assertEquals("Han Meimei", employee.get("NAME"));
        assertEquals("rescuer", employee.get("MAIN_JOB_POSITION"));
        assertEquals("1", employee.get("DATA_STATUS"));
        // An unknown id must answer with failure code "1".
        post("/employee/modifyEmployee", "{\"data\":{\"id\":99,\"name\":\"Nobody\"}}").andExpect(jsonPath("$.code").value("1"));
    }

    @Test
    void deleteWorkEmployeeDropsItFromQueries() throws Exception {
        // Deletion is soft: the row stays, with DATA_STATUS "0", but drops out of the organisation
        // listing, leaving 11 and 12.
        post("/employee/deleteWorkEmployee", "{\"data\":{\"id\":13}}").andExpect(jsonPath("$.code").value("0"));
        assertEquals("0", row("SELECT DATA_STATUS FROM user_employee WHERE ID = 13").get("DATA_STATUS"));
        post("/user/queryWorkEmployeeByOrg", "{\"data\":{\"orgCode\":\"ORG1\"}}")
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("11", "12")));
        post("/employee/deleteWorkEmployee", "{\"data\":{\"id\":99}}").andExpect(jsonPath("$.code").value("1"));
    }

    @Test
    void queryWorkEmployeePagesActiveEmployeesOfActiveOrganisations() throws Exception {
        // Three of the four seeded employees are active and in active organisations, so pageSize 2
        // gives a full first page and a second page holding one row.
        post("/user/queryWorkEmployee", "{\"data\":{},\"pageNumber\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.data.length()").value(2));
        post("/user/queryWorkEmployee", "{\"data\":{},\"pageNumber\":2,\"pageSize\":2}")
                .andExpect(jsonPath("$.data.data.length()").value(1));
        // Filters combine: name "Li" together with the job position narrows the total to 2,
        // employees 11 and 13.
        post("/user/queryWorkEmployee", "{\"data\":{\"name\":\"Li\",\"mainJobPosition\":\"rescuer\"},\"pageNumber\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.data[*].id", containsInAnyOrder("11", "13")));
    }

    @Test
    void queryWorkEmployeeByOrgNeedsOrgIdOrCode() throws Exception {
        // The expected age is worked out from the seeded birthday at run time, so the assertion
        // keeps holding as years pass.
        int age = Period.between(LocalDate.of(1990, 5, 1), LocalDate.now()).getYears();
        post("/user/queryWorkEmployeeByOrg", "{\"data\":{\"orgId\":\"1\",\"code\":\"E11\"}}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].orgName").value("Rescue Team"))
                .andExpect(jsonPath("$.data[0].birthday").value("1990-05-01 00:00:00"))
                .andExpect(jsonPath("$.data[0].age").value(String.valueOf(age)));
        // Without a non-blank orgId or orgCode the route answers code "100"; whitespace alone
        // counts as blank.
        post("/user/queryWorkEmployeeByOrg", "{\"data\":{\"code\":\"E11\"}}").andExpect(jsonPath("$.code").value("100"));
        post("/user/queryWorkEmployeeByOrg", "{\"data\":{\"orgId\":\"  \"}}").andExpect(jsonPath("$.code").value("100"));
    }

    @Test
    void queryRescuerNeedsMainJobPosition() throws Exception {
        // The position filter on its own selects employee 12 as the only doctor.
        post("/user/queryRescuer", "{\"data\":{\"mainJobPosition\":\"doctor\"}}")
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("12")));
        // mainJobPosition is required; when it is absent or blank, the answer is code "100".
        post("/user/queryRescuer", "{\"data\":{\"orgCode\":\"ORG1\"}}").andExpect(jsonPath("$.code").value("100"));
        post("/user/queryRescuer", "{\"data\":{\"mainJobPosition\":\" \"}}").andExpect(jsonPath("$.code").value("100"));
    }

    @Test
    void queryUserCodeWithIdMapsStaffCodes() throws Exception {
        // Results are keyed by staff code. ORG2 holds only E14, which has staffId 14 and orgId 2.
        post("/user/queryUserCodeWithId", "{\"data\":\"ORG2\"}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data.E14.staffId").value(14))
                .andExpect(jsonPath("$.data.E14.orgId").value(2));
        // An empty organisation code returns all four staff entries.
        post("/user/queryUserCodeWithId", "{\"data\":\"\"}").andExpect(jsonPath("$.data.length()").value(4));
    }

    @Test
    void queryApproveUserListGivesOneRowPerGrant() throws Exception {
        // With no filters there is one row per operator-role grant, three in all.
        post("/user/queryApproveUserList", "{\"data\":{}}").andExpect(jsonPath("$.data.length()").value(3));
        // Each filter narrows on its own: organisation 1 holds the APPROVER and AUDITOR grants,
        // and APPROVER is granted to staff 11 and 14.
        post("/user/queryApproveUserList", "{\"data\":{\"orgId\":\"1\"}}")
                .andExpect(jsonPath("$.data[*].roleCode", containsInAnyOrder("APPROVER", "AUDITOR")));
        post("/user/queryApproveUserList", "{\"data\":{\"roleCode\":\"APPROVER\"}}")
                .andExpect(jsonPath("$.data[*].staffId", containsInAnyOrder(11, 14)));
    }

    @Test
    void privilegeGroupRepositoryStoresGroups() {
        // Saves a group under the assigned id 1, reads it back, then deletes it, so the test
        // leaves no group row behind.
        PrivilegeGroup group = new PrivilegeGroup();
        group.setId(1L);
        group.setName("admins");
        privilegeGroupRepository.save(group);
        assertEquals("admins", privilegeGroupRepository.findById(1L).get().getName());
        privilegeGroupRepository.delete(group);
        assertFalse(privilegeGroupRepository.existsById(1L));
    }
}
