-- Packages. A status is a licence: none here decodes as enabled.
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (1, 'inbound', 'Ticketing', 'VGlja2V0aW5nOkZBTFNF', 'ticketing');
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (2, 'inbound', 'FINANCIAL', 'RklOQU5DSUFMOkZBTFNF', 'financial');
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (3, 'inbound', 'KNOWLEDGE BASE', 'S05PV0xFREdFIEJBU0U6RkFMU0U=', 'kb');
